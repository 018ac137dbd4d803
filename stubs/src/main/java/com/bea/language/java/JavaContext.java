// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public class JavaContext {
    public JavaContext() {
    }
    public static com.bea.language.java.IJavaContext get() { return null; }
}
