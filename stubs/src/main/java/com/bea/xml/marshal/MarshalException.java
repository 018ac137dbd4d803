// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class MarshalException extends java.lang.RuntimeException {
    public MarshalException() {
    }
    public MarshalException(java.lang.String a0) {
        super(a0);
    }
    public MarshalException(java.lang.Throwable a0) {
        super(a0);
    }
}
