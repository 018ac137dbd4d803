// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.java;

public class JavaStructure {
    public static final java.lang.Object METHOD = null;
    public JavaStructure() {
    }
}
