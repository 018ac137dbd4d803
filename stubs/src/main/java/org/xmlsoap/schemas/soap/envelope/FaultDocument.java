// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.soap.envelope;

public interface FaultDocument extends com.bea.xml.XmlObject {
    com.bea.xml.SchemaType type = null;
    default org.xmlsoap.schemas.soap.envelope.Fault getFault() { return null; }
    public static class Factory {
        public Factory() {
        }
        public static org.xmlsoap.schemas.soap.envelope.FaultDocument parse(weblogic.xml.stream.XMLInputStream a0) { return null; }
    }
}
