// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.info;

public interface ILangArgument {
    default java.lang.Object getName() { return null; }
    default com.bea.compiler.info.IType getType() { return null; }
}
