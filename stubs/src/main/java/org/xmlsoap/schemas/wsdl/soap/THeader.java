// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.soap;

public interface THeader extends com.bea.xml.XmlObject {
}
