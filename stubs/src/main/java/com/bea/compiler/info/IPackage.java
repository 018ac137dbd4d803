// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IPackage {
    default com.bea.compiler.info.IPackage getParentPackage() { return null; }
}
