// Stand-in for the vendor's compiler framework: the factory of language model objects. No language of the
// compiler (a host program) is loaded here, so the factory's members make nothing.
package com.bea.language.info;

public class LangInfoFactory {
    private static final ILangInfoFactory FACTORY = new ILangInfoFactory() { };

    public LangInfoFactory() {
    }
    public static com.bea.language.info.ILangInfoFactory get() { return FACTORY; }
}
