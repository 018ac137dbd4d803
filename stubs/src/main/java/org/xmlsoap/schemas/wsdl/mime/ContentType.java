// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.mime;

public interface ContentType extends com.bea.xml.XmlObject {
    default java.lang.String getPart() { return null; }
    default java.lang.String getType() { return null; }
}
