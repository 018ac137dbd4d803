// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TPart extends com.bea.xml.XmlObject {
    default javax.xml.namespace.QName getElement() { return null; }
    default java.lang.String getName() { return null; }
    default javax.xml.namespace.QName getType() { return null; }
}
