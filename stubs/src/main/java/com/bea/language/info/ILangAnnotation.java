// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.info;

public interface ILangAnnotation extends com.bea.compiler.info.IAnnotation {
    default com.bea.language.info.ILangAnnotation getFirstChild() { return null; }
    default com.bea.language.info.ILangAnnotation getNextSibling() { return null; }
}
