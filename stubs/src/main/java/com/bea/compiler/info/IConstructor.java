// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IConstructor {
    default com.bea.compiler.info.IAccess getAccess() { return null; }
    default int getArgumentCount() { return 0; }
}
