// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.java;

public interface IJavaExtension {
    default boolean isServiceClass(com.bea.compiler.info.IDeclaredEntity entity) { return false; }
}
