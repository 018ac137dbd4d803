// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TParam extends com.bea.xml.XmlObject {
    default javax.xml.namespace.QName getMessage() { return null; }
}
