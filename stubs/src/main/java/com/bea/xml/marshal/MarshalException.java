// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class MarshalException extends java.lang.RuntimeException {
    public MarshalException() {
    }
    public MarshalException(java.lang.String message) {
        super(message);
    }
    public MarshalException(java.lang.Throwable cause) {
        super(cause);
    }
}
