// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IProjectChangeListener {
    /** Called by the project when changes it was given have been applied. */
    default void changesFound(com.bea.compiler.IProjectChangeEvent event) { }
}
