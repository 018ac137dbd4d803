// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ISimpleOrderedType extends com.bea.language.schema.ISimpleAtomicType {
}
