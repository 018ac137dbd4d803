// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.soap.envelope;

public interface FaultDocument extends com.bea.xml.XmlObject {
    com.bea.xml.SchemaType type = null;
    public static class Factory {
        public Factory() {
        }
        public static java.lang.Object parse(weblogic.xml.stream.XMLInputStream a0) { return null; }
    }
}
