// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.mime;

public interface MultipartRelatedType extends com.bea.xml.XmlObject {
    default org.xmlsoap.schemas.wsdl.mime.TPart[] getPartArray() { return null; }
}
