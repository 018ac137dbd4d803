// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IRClassBodyDeclaration {
    default com.bea.language.codegen.IRClassBodyDeclaration getNext() { return null; }
    default int getNodeType() { return 0; }
}
