// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IDiagnosticSet {
    default int getErrorCount() { return 0; }
    default java.util.Iterator iterator() { return null; }
    default void print(boolean noWarnings, java.io.PrintWriter out, java.io.PrintWriter err) { }
    default int size() { return 0; }
}
