// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IDeclaredEntity {
    default com.bea.compiler.info.IAnnotationSet getAnnotations() { return null; }
    default com.bea.compiler.info.IReferenceType getOuterType() { return null; }
    default boolean isField() { return false; }
    default boolean isMethod() { return false; }
    default boolean isUserType() { return false; }
}
