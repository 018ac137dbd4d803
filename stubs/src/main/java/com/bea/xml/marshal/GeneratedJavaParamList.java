// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class GeneratedJavaParamList {
    public GeneratedJavaParamList() {
    }
    public int getParamCount() { return 0; }
    public java.lang.String getParamName(int index) { return null; }
    public java.lang.String getParamType(int index) { return null; }
}
