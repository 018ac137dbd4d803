// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IAnnotation {
    default java.lang.String getID() { return null; }
    default java.lang.String[] getPath() { return null; }
    default java.lang.Object getValue() { return null; }
}
