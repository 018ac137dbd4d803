// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.soap12;

public interface TStyleChoice extends com.bea.xml.XmlObject {
    public static class Enum {
        public Enum() {
        }
    }
}
