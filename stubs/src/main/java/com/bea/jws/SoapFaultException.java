// Stand-in for the host server's JWS API class com.bea.jws.SoapFaultException: a service throws it to answer with
// a given SOAP 1.1 or 1.2 fault; the runtime writes the fault it carries.
package com.bea.jws;

import com.bea.xml.XmlObject;

public class SoapFaultException extends RuntimeException {
    private final Object _fault;
    private final int _version;

    public SoapFaultException(org.xmlsoap.schemas.soap.envelope.Fault fault) {
        _fault = fault;
        _version = 1;
    }

    public SoapFaultException(com.bea.xml.wsschema.soap12Env.Fault fault) {
        _fault = fault;
        _version = 2;
    }

    /** 1 for a SOAP 1.1 fault, 2 for a SOAP 1.2 fault, 0 when the fault fits either. */
    public int soapFaultVersion() { return _fault == null ? 0 : _version; }

    public Object getFault() { return _fault; }

    public boolean hasDetail() { return getDetail().length > 0; }

    public boolean isCausedBySender() { return false; }

    public XmlObject[] getDetail() { return new XmlObject[0]; }
}
