// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TBindingOperation extends com.bea.xml.XmlObject {
    default org.xmlsoap.schemas.wsdl.TBindingOperationFault[] getFaultArray() { return null; }
    default com.bea.xml.XmlObject getInput() { return null; }
    default java.lang.String getName() { return null; }
    default com.bea.xml.XmlObject getOutput() { return null; }
}
