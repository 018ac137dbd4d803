// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl.http;

public interface UrlEncodedDocument extends com.bea.xml.XmlObject {
    public static interface UrlEncoded extends com.bea.xml.XmlObject {
    }
}
