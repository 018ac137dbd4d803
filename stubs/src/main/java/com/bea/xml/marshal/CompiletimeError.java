// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class CompiletimeError {
    public CompiletimeError() {
    }
    public java.lang.Object getMessage() { return null; }
    public int getSeverity() { return 0; }
}
