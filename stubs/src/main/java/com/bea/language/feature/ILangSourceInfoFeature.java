// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.feature;

public interface ILangSourceInfoFeature extends com.bea.language.feature.ILangFeature {
}
