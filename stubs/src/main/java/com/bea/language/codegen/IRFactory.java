// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.codegen;

public interface IRFactory {
    static com.bea.language.codegen.IIRFactory get() { return null; }
}
