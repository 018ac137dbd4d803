// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TOperation extends com.bea.xml.XmlObject {
    default com.bea.xml.XmlObject getDocumentation() { return null; }
    default org.xmlsoap.schemas.wsdl.TFault[] getFaultArray() { return null; }
    default org.xmlsoap.schemas.wsdl.TParam getInput() { return null; }
    default java.lang.String getName() { return null; }
    default org.xmlsoap.schemas.wsdl.TParam getOutput() { return null; }
    default boolean isSetInput() { return false; }
    default boolean isSetOutput() { return false; }
}
