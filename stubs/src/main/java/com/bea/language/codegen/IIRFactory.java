// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IIRFactory {
    default java.lang.Object createAnnotation(java.lang.String name, java.lang.Object attributes, java.util.ArrayList children, java.lang.Object location, java.lang.Object next) { return null; }
    default com.bea.language.info.ILangAnnotation createAnnotation(java.lang.Object location, java.lang.String name, java.lang.Object value, java.lang.Object access, com.bea.language.info.ILangAnnotation parent, java.lang.Object first, java.lang.Object last) { return null; }
    default com.bea.language.codegen.IRAnnotationAttribute createAnnotationAttribute(java.lang.String name, java.lang.Object value, java.lang.Object location, java.lang.Object next) { return null; }
    default com.bea.compiler.info.IType createArray(com.bea.compiler.info.IType type) { return null; }
    default java.lang.Object createArrayType(com.bea.language.codegen.IRType elementType, int dimensions, com.bea.compiler.info.IArrayType arrayType) { return null; }
    default com.bea.language.codegen.IRClassDeclaration createClassDeclaration(java.lang.Object name, java.lang.Object isInterface, java.lang.Object modifiers, java.lang.Object superClassType, com.bea.language.codegen.IRClassOrInterfaceType interfaceTypes, com.bea.language.codegen.IRAnnotation annotations, java.lang.Object bodyDeclarations, java.lang.Object typeSignature, java.lang.Object next) { return null; }
    default com.bea.language.codegen.IRClassOrInterfaceType createClassOrInterfaceType(com.bea.language.codegen.IRName name, com.bea.language.codegen.IRClassOrInterfaceType next, java.lang.Object type) { return null; }
    default com.bea.language.codegen.IRFormalParameter createFormalParameter(java.lang.String name, com.bea.language.codegen.IRType type, com.bea.compiler.info.IType langType, java.lang.Object annotations, com.bea.language.codegen.IRFormalParameter next) { return null; }
    default com.bea.language.codegen.IRMethodDeclaration createMethodDeclaration(com.bea.language.codegen.IRName name, com.bea.language.codegen.IRModifiers modifiers, com.bea.language.codegen.IRType returnType, com.bea.language.codegen.IRFormalParameter parameters, com.bea.language.codegen.IRClassOrInterfaceType throwList, java.lang.Object annotations, java.lang.Object body, com.bea.language.info.ILangMethod langMethod, com.bea.language.codegen.IRClassBodyDeclaration next) { return null; }
    default com.bea.language.codegen.IRModifiers createModifiers(int modifiers) { return null; }
    default com.bea.compiler.info.IName createName(java.lang.String qualifiedName) { return null; }
    default com.bea.language.codegen.IRName createName(java.lang.String name, java.lang.Object qualifier) { return null; }
    default java.lang.Object createType(int typeCode, com.bea.compiler.info.IType type) { return null; }
}
