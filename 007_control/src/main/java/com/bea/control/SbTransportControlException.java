/*
 * Transport-control exception built from a message, a message with a cause, or a SOAP fault, each
 * passed to the ServiceControlException constructor.
 */
package com.bea.control;

import weblogic.wsee.jws.wlw.SoapFaultException;

/**
 * An exception specific to SbTransportControl
 */
public class SbTransportControlException extends ServiceControlException
{
    public SbTransportControlException( String msg ){ super(msg); }
    public SbTransportControlException( String msg, Throwable t ){ super(msg,t); }
    public SbTransportControlException( SoapFaultException sfe ){ super(sfe); }
}
