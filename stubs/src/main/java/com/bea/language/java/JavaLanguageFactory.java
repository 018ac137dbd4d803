// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public class JavaLanguageFactory {
    public JavaLanguageFactory() {
    }
    public com.bea.language.ILangLanguage createInstance(com.bea.language.java.IJavaExtension extension) { return null; }
    public static com.bea.language.java.JavaLanguageFactory get() { return null; }
}
