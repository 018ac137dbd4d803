// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ILanguageType {
    public static interface ICompilerContext {
        default void setValue(java.lang.String value) { }
    }
}
