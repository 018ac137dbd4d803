// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.compiler;

public interface IDiagnostic {
    default java.lang.String getCode() { return null; }
    default java.lang.String getDescription() { return null; }
    default com.bea.compiler.IFile getFile() { return null; }
    default int getFirstColumn() { return 0; }
    default int getFirstLine() { return 0; }
    default int getLastColumn() { return 0; }
    default int getLastLine() { return 0; }
    default java.lang.String getPrescription() { return null; }
    default int getType() { return 0; }
}
