// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ISimpleType extends com.bea.language.schema.IContentType {
    default boolean isAtomic() { return false; }
    default boolean isList() { return false; }
}
