// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TBindingOperationFault extends com.bea.xml.XmlObject {
    default java.lang.String getName() { return null; }
}
