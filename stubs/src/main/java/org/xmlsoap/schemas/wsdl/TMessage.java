// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TMessage extends com.bea.xml.XmlObject {
    default com.bea.xml.XmlObject getDocumentation() { return null; }
    default java.lang.String getName() { return null; }
    default org.xmlsoap.schemas.wsdl.TPart[] getPartArray() { return null; }
}
