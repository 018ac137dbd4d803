// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ISimpleUnionType extends com.bea.language.schema.ISimpleType {
    default java.lang.Object compile(java.lang.String a0, com.bea.compiler.IToken a1, com.bea.compiler.IToken a2, boolean a3) { return null; }
}
