// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class XmlEncodingException extends java.lang.RuntimeException {
    public XmlEncodingException() {
    }
    public XmlEncodingException(java.lang.String a0) {
        super(a0);
    }
    public XmlEncodingException(java.lang.Throwable a0) {
        super(a0);
    }
}
