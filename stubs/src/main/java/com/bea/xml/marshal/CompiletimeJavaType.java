// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class CompiletimeJavaType {
    public CompiletimeJavaType() {
    }
    public static com.bea.compiler.info.IType fakeAttachment(java.lang.Object javaClass) { return null; }
    public static java.lang.String getDefaultContentType(java.lang.Object javaClass) { return null; }
    public static boolean isDataHandler(java.lang.Object javaClass) { return false; }
    public static boolean isDataHandlerArray(java.lang.Object javaClass) { return false; }
}
