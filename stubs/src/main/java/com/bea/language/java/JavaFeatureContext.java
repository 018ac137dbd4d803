// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public class JavaFeatureContext {
    public JavaFeatureContext() {
    }
    public static com.bea.language.java.IJavaContext get() { return null; }
}
