// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.info;

public class LangInfoFactory {
    public LangInfoFactory() {
    }
    public static com.bea.language.info.ILangInfoFactory get() { return null; }
}
