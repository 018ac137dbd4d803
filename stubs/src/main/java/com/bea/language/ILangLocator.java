// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language;

public interface ILangLocator {
    default com.bea.compiler.IToken getFirst(java.lang.Object entity) { return null; }
    default com.bea.compiler.IToken getLast(java.lang.Object entity) { return null; }
}
