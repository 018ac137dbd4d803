// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.typeinfo;

public interface ILangTypeNamespace {
    default void addAllMembersDependency(com.bea.compiler.info.IReferenceType type) { }
}
