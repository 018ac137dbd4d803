// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TService extends com.bea.xml.XmlObject {
    default org.xmlsoap.schemas.wsdl.TPort addNewPort() { return null; }
    default com.bea.xml.XmlObject getDocumentation() { return null; }
    default java.lang.String getName() { return null; }
    default org.xmlsoap.schemas.wsdl.TPort[] getPortArray() { return null; }
    default void setName(java.lang.String a0) { }
    public static class Factory {
        public Factory() {
        }
        public static org.xmlsoap.schemas.wsdl.TService newInstance() { return null; }
    }
}
