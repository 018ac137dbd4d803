// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class XmlEncodingException extends java.lang.RuntimeException {
    public XmlEncodingException() {
    }
    public XmlEncodingException(java.lang.String message) {
        super(message);
    }
    public XmlEncodingException(java.lang.Throwable cause) {
        super(cause);
    }
}
