// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public interface IJavaChecker {
    default void diagInnerWebServiceType(com.bea.compiler.info.IReferenceType type, java.lang.Object entity) { }
    default void diagWebServiceType(com.bea.compiler.info.IReferenceType type, java.lang.Object entity) { }
    default int getEntityAnnotationType(com.bea.compiler.info.IReferenceTypeMember entity, boolean operationByDefault) { return 0; }
    default boolean hasOperationAnnotation(com.bea.compiler.info.IDeclaredEntity entity) { return false; }
    default boolean isContextAnnotation(com.bea.compiler.info.IAnnotation annotation) { return false; }
    default boolean isControlAnnotation(com.bea.compiler.info.IAnnotation annotation) { return false; }
    default boolean isDefineAnnotation(com.bea.compiler.info.IAnnotation annotation) { return false; }
    default boolean isMessageBufferAnnotation(com.bea.compiler.info.IAnnotation annotation) { return false; }
    default boolean isOperationAnnotation(com.bea.compiler.info.IAnnotation annotation) { return false; }
    default boolean isSchemaAnnotation(com.bea.compiler.info.IAnnotation annotation) { return false; }
    default boolean isSecurityAnnotation(com.bea.compiler.info.IAnnotation annotation) { return false; }
    default boolean isXmlnsAnnotation(com.bea.compiler.info.IAnnotation annotation) { return false; }
}
