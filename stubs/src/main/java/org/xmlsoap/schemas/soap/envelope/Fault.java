// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.soap.envelope;

public interface Fault extends com.bea.xml.XmlObject {
    default org.xmlsoap.schemas.wsdl.TPort addNewDetail() { return null; }
    default com.bea.xml.XmlObject getDetail() { return null; }
    default boolean isSetDetail() { return false; }
    default void setDetail(com.bea.xml.XmlObject a0) { }
    default void setFaultactor(java.lang.String a0) { }
    default void setFaultcode(javax.xml.namespace.QName a0) { }
    default void setFaultstring(java.lang.String a0) { }
    public static class Factory {
        public Factory() {
        }
        public static org.xmlsoap.schemas.soap.envelope.Fault newInstance() { return null; }
    }
}
