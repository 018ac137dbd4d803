// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language;

public interface ILangLanguage {
    default com.bea.language.ILangCompiler getCompiler() { return null; }
    default com.bea.language.feature.ILangFeature getFeature(java.lang.Class featureClass) { return null; }
    default java.lang.String getName() { return null; }
    default boolean isNameRestricted() { return false; }
}
