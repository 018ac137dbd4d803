// Stand-in for the XMLBeans types generated from the public WSDL/SOAP schemas: signatures their callers use.
package org.xmlsoap.schemas.wsdl;

public interface TDefinitions extends com.bea.xml.XmlObject {
    default org.xmlsoap.schemas.wsdl.TBinding[] getBindingArray() { return null; }
    default org.xmlsoap.schemas.wsdl.TImport[] getImportArray() { return null; }
    default org.xmlsoap.schemas.wsdl.TMessage[] getMessageArray() { return null; }
    default org.xmlsoap.schemas.wsdl.TPortType[] getPortTypeArray() { return null; }
    default org.xmlsoap.schemas.wsdl.TService[] getServiceArray() { return null; }
    default java.lang.String getTargetNamespace() { return null; }
    default org.xmlsoap.schemas.wsdl.TTypes[] getTypesArray() { return null; }
    default void setServiceArray(org.xmlsoap.schemas.wsdl.TService[] a0) { }
}
