// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ISimpleAtomicType extends com.bea.language.schema.ISimpleType {
    default java.lang.Object compile(java.lang.String value, com.bea.compiler.IToken first, com.bea.compiler.IToken last, boolean addErrors) { return null; }
    default java.lang.Object compileTransformed(java.lang.String value, com.bea.compiler.IToken first, com.bea.compiler.IToken last, boolean addErrors) { return null; }
    default com.bea.language.schema.IQualifiedName getName() { return null; }
    default int getWhitespaceType() { return 0; }
    default boolean isOrdered() { return false; }
    default boolean isSimple() { return false; }
    default boolean isUnion() { return false; }
}
