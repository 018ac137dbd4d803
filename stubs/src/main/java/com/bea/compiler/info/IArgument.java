// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IArgument {
    default java.lang.String getName() { return null; }
    default com.bea.compiler.info.IType getType() { return null; }
}
