// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language;

public class Context {
    public Context() {
    }
    public static com.bea.language.ILangContext get() { return null; }
}
