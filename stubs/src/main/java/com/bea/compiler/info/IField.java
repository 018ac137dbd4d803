// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IField extends com.bea.compiler.info.IDeclaredEntity {
    default com.bea.compiler.info.IAccess getAccess() { return null; }
    default java.lang.String getID() { return null; }
    default com.bea.compiler.info.IType getType() { return null; }
    default boolean isStatic() { return false; }
    default boolean isTransient() { return false; }
}
