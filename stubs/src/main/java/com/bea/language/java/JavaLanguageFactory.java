// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public class JavaLanguageFactory {
    public JavaLanguageFactory() {
    }
    public static java.lang.Object get() { return null; }
}
