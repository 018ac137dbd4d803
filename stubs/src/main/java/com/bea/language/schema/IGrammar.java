// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface IGrammar {
    default boolean begin(com.bea.compiler.IToken first, com.bea.compiler.IToken last) { return false; }
    default java.lang.Object clone() { return null; }
    default boolean end(com.bea.compiler.IToken first, com.bea.compiler.IToken last) { return false; }
    default com.bea.language.schema.IContentType getNextContent(com.bea.compiler.IToken first, com.bea.compiler.IToken last) { return null; }
    default com.bea.language.schema.IElementSchema getNextElement(com.bea.language.schema.IQualifiedName name, com.bea.compiler.IToken first, com.bea.compiler.IToken last) { return null; }
}
