// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IToken {
    default java.lang.Object getEnd() { return null; }
    default java.lang.Object getStart() { return null; }
    default int getType() { return 0; }
}
