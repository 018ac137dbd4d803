// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.soap;

public interface TOperation extends com.bea.xml.XmlObject {
    default java.lang.String getSoapAction() { return null; }
    default org.xmlsoap.schemas.wsdl.soap.TStyleChoice.Enum getStyle() { return null; }
}
