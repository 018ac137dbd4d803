// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public class Type {
    public static final com.bea.compiler.info.IType EMPTY_TUPLE = null;
    public static final com.bea.compiler.info.IType VOID = null;
    public Type() {
    }
}
