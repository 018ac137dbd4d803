// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.soap;

public interface TBinding extends com.bea.xml.XmlObject {
    default org.xmlsoap.schemas.wsdl.soap.TStyleChoice.Enum getStyle() { return null; }
    default java.lang.String getTransport() { return null; }
}
