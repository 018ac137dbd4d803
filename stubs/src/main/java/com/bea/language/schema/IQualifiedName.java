// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface IQualifiedName {
    default java.lang.String getName() { return null; }
    default java.lang.String getQualifier() { return null; }
}
