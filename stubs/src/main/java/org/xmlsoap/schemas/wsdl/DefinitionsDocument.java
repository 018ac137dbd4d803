// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface DefinitionsDocument extends com.bea.xml.XmlObject {
    default org.xmlsoap.schemas.wsdl.TDefinitions getDefinitions() { return null; }
    public static class Factory {
        public Factory() {
        }
        public static org.xmlsoap.schemas.wsdl.DefinitionsDocument parse(java.lang.Object a0, com.bea.xml.XmlOptions a1) { return null; }
    }
}
