// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class MarshalException extends java.lang.Exception {
    public MarshalException() {
    }
    public MarshalException(java.lang.Object a0) {
    }
}
