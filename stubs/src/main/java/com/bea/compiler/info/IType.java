// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IType {
    default com.bea.compiler.info.IType[] getComponentTypes() { return null; }
    default java.lang.String getDisplayName() { return null; }
    default java.lang.String getSignature() { return null; }
    default int getTypeCode() { return 0; }
    default boolean isErrorType() { return false; }
    default boolean isPrimitiveType() { return false; }
    default boolean isReferenceType() { return false; }
    default boolean isVoidType() { return false; }
}
