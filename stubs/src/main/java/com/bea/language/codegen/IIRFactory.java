// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IIRFactory {
    default java.lang.Object createAnnotation(java.lang.String a0, java.lang.Object a1, java.util.ArrayList a2, java.lang.Object a3, java.lang.Object a4) { return null; }
    default com.bea.language.info.ILangAnnotation createAnnotation(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, com.bea.language.info.ILangAnnotation a4, java.lang.Object a5, java.lang.Object a6) { return null; }
    default com.bea.language.codegen.IRAnnotationAttribute createAnnotationAttribute(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return null; }
    default com.bea.compiler.info.IType createArray(com.bea.compiler.info.IType a0) { return null; }
    default java.lang.Object createArrayType(com.bea.language.codegen.IRType a0, int a1, com.bea.compiler.info.IArrayType a2) { return null; }
    default com.bea.language.codegen.IRClassDeclaration createClassDeclaration(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, com.bea.language.codegen.IRClassOrInterfaceType a4, com.bea.language.codegen.IRAnnotation a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8) { return null; }
    default com.bea.language.codegen.IRClassOrInterfaceType createClassOrInterfaceType(com.bea.language.codegen.IRName a0, com.bea.language.codegen.IRClassOrInterfaceType a1, java.lang.Object a2) { return null; }
    default com.bea.language.codegen.IRFormalParameter createFormalParameter(java.lang.String a0, com.bea.language.codegen.IRType a1, com.bea.compiler.info.IType a2, java.lang.Object a3, com.bea.language.codegen.IRFormalParameter a4) { return null; }
    default com.bea.language.codegen.IRMethodDeclaration createMethodDeclaration(com.bea.language.codegen.IRName a0, com.bea.language.codegen.IRModifiers a1, com.bea.language.codegen.IRType a2, com.bea.language.codegen.IRFormalParameter a3, com.bea.language.codegen.IRClassOrInterfaceType a4, java.lang.Object a5, java.lang.Object a6, com.bea.language.info.ILangMethod a7, com.bea.language.codegen.IRClassBodyDeclaration a8) { return null; }
    default com.bea.language.codegen.IRModifiers createModifiers(int a0) { return null; }
    default com.bea.compiler.info.IName createName(java.lang.String a0) { return null; }
    default com.bea.language.codegen.IRName createName(java.lang.String a0, java.lang.Object a1) { return null; }
    default java.lang.Object createType(int a0, com.bea.compiler.info.IType a1) { return null; }
}
