// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public class Compiler {
    public Compiler() {
    }
    public static com.bea.compiler.ICompiler get() { return null; }
    public static void load() { }
}
