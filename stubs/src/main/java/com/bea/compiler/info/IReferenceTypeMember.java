// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IReferenceTypeMember extends com.bea.compiler.info.IDeclaredEntity {
    default java.lang.String getID() { return null; }
}
