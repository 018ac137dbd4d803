// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.soap.envelope;

public interface Detail extends com.bea.xml.XmlObject {
    public static class Factory {
        public Factory() {
        }
        public static com.bea.xml.XmlObject parse(java.lang.String a0) throws com.bea.xml.XmlException { return null; }
    }
}
