// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.feature;

public interface ILangFeature {
    public static interface IContext {
        default java.lang.Object getNamespace(java.lang.String a0) { return null; }
    }
}
