// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.soap12;

public interface TBody extends com.bea.xml.XmlObject {
    default java.lang.String getNamespace() { return null; }
    default java.lang.Object getUse() { return null; }
}
