// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.xscript;

public class XScriptLanguageFactory {
    public XScriptLanguageFactory() {
    }
    public com.bea.language.ILangLanguage createInstance(com.bea.language.java.IJavaExtension extension) { return null; }
    public static com.bea.language.xscript.XScriptLanguageFactory get() { return null; }
}
