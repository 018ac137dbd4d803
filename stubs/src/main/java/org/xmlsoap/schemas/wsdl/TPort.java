// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TPort extends com.bea.xml.XmlObject {
    default javax.xml.namespace.QName getBinding() { return null; }
    default java.lang.String getName() { return null; }
    default com.bea.xml.XmlCursor newCursor() { return null; }
    default void setBinding(javax.xml.namespace.QName a0) { }
    default void setName(java.lang.String a0) { }
}
