// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.xscript;

public interface IXSCodeBlock {
    default void markAsValid() { }
}
