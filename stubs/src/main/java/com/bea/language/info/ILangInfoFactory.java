// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.info;

public interface ILangInfoFactory {
    default com.bea.language.info.ILangAnnotation createAnnotation(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, com.bea.language.info.ILangAnnotation a4, java.lang.Object a5, java.lang.Object a6) { return null; }
    default com.bea.compiler.info.IType createArray(com.bea.compiler.info.IType a0) { return null; }
    default com.bea.language.info.ILangUserType createInterface(java.lang.Object a0, java.lang.String a1, boolean a2, java.lang.String a3, java.lang.Object a4, boolean a5, boolean a6, java.lang.Object a7) { return null; }
    default com.bea.language.info.ILangMethod createMethod(java.lang.Object a0, java.lang.String a1, com.bea.compiler.info.IType a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, boolean a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, java.lang.Object a12) { return null; }
    default com.bea.compiler.info.IName createName(java.lang.String a0) { return null; }
    default com.bea.compiler.info.IName createName(java.lang.String a0, java.lang.String a1) { return null; }
    default com.bea.compiler.info.IType createTupleType(com.bea.compiler.info.IType[] a0) { return null; }
}
