// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ISimpleUnionType extends com.bea.language.schema.ISimpleType {
    default java.lang.Object compile(java.lang.String value, com.bea.compiler.IToken first, com.bea.compiler.IToken last, boolean addErrors) { return null; }
}
