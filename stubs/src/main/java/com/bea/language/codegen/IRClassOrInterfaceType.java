// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IRClassOrInterfaceType extends com.bea.language.codegen.IRType {
    default java.lang.Object getInfo() { return null; }
    default com.bea.language.codegen.IRName getName() { return null; }
    default java.lang.Object getNext() { return null; }
}
