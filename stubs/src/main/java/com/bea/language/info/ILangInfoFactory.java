// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.info;

public interface ILangInfoFactory {
    default com.bea.language.info.ILangAnnotation createAnnotation(java.lang.Object location, java.lang.String name, java.lang.Object value, java.lang.Object access, com.bea.language.info.ILangAnnotation parent, java.lang.Object first, java.lang.Object last) { return null; }
    default com.bea.compiler.info.IType createArray(com.bea.compiler.info.IType type) { return null; }
    default com.bea.language.info.ILangUserType createInterface(java.lang.Object location, java.lang.String id, boolean primary, java.lang.String qualifiedName, java.lang.Object access, boolean deprecated, boolean fake, java.lang.Object documentation) { return null; }
    default com.bea.language.info.ILangMethod createMethod(java.lang.Object location, java.lang.String id, com.bea.compiler.info.IType returnType, java.lang.Object parameters, java.lang.Object exceptions, java.lang.Object access, boolean isStatic, java.lang.Object isSynchronized, java.lang.Object isNative, java.lang.Object isFinal, java.lang.Object isAbstract, java.lang.Object primary, java.lang.Object annotations) { return null; }
    default com.bea.compiler.info.IName createName(java.lang.String qualifiedName) { return null; }
    default com.bea.compiler.info.IName createName(java.lang.String name, java.lang.String qualifier) { return null; }
    default com.bea.compiler.info.IType createTupleType(com.bea.compiler.info.IType[] types) { return null; }
}
