// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.xscript;

public class XScriptLanguageFactory {
    public XScriptLanguageFactory() {
    }
    public static java.lang.Object get() { return null; }
}
