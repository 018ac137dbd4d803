// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler.info;

public interface IName {
    default java.lang.String getID() { return null; }
    default com.bea.compiler.info.IName getQualifier() { return null; }
}
