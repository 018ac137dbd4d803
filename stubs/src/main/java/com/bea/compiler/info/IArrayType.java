// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IArrayType extends com.bea.compiler.info.IType {
    default com.bea.compiler.info.IType getElementType() { return null; }
}
