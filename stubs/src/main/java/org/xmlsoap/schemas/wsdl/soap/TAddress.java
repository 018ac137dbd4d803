// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.soap;

public interface TAddress extends com.bea.xml.XmlObject {
    default java.lang.String getLocation() { return null; }
    default void setLocation(java.lang.String a0) { }
}
