// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ISimpleListType extends com.bea.language.schema.ISimpleType {
    default java.lang.Object compile(java.util.List tokens, boolean addErrors) { return null; }
}
