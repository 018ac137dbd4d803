// Stand-in for the vendor's XML binding (marshal) runtime: signatures its callers use, minimal bodies.
package com.bea.xml.marshal;

public class XmlEncodingException extends java.lang.Exception {
    public XmlEncodingException() {
    }
    public XmlEncodingException(java.lang.Object a0) {
    }
}
