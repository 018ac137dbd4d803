/*
 * Holds a fault code, fault string, detail and protocol, built in one of three ways. Wrapping a
 * SOAP fault received on the wire leaves code, string and detail null. Building from an exception
 * takes the code from the exception's class name and the string from its message, with an empty
 * detail. The third way takes all values as given. The wire fault can also be replaced later
 * through setWireSoapFault.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.Fault;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

public class SoapFault implements Fault
{
    private static final Logger _log = 
        new InternalLogger( "com.bea.wlw.runtime.jws.call.SoapFault" );  	

    private String _faultCode;
    private String _faultString;
    private String _detail;
    private Protocol _protocol;

    /**
     * Transient, so default Java serialization does not write it.
     */
    private transient com.bea.control.SoapFault _receivedSoapFault;

    /**
     * The getters for code, string and detail return null for a fault built this way.
     */
    public SoapFault( com.bea.control.SoapFault receivedSoapFault,
        Protocol protocol )
    {
        _protocol = protocol;
        _receivedSoapFault = receivedSoapFault;
        
        if ( _log.isDebugEnabled() )
        {
            Object[] __args = { _receivedSoapFault };
            String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                "toString={0}", __args ) );
            _log.debug( __msg );
        }
    }

    /**
     * For example, an IOException with message "timed out" gives code "java.io.IOException" and
     * string "timed out".
     */
    public SoapFault( Exception e, Protocol protocol )
    {
        _faultCode = e.getClass().getName();
        _faultString = e.getMessage();
        _detail = "";
        _protocol = protocol;
        
        if ( _log.isDebugEnabled() )
        {
            Object[] __args = { };
            String __msg = Wiki.wikiToPlainText( MessageFormat.format(
                "SoapFault exception throwable e", __args ) );
            _log.debug( __msg );
        }       
    }

    public SoapFault( String faultCode, String faultString, String detail,
        Protocol protocol )
    {
        _faultCode = faultCode;
        _faultString = faultString;
        _detail = detail;
        _protocol = protocol;
    }

    public String getFaultCode()
    {
        return _faultCode;
    }

    public String getFaultString()
    {
        return _faultString;
    }

    public String getFaultDetail()
    {
        return _detail;
    }

    /**
     * True only while a wire fault is held, whether from the first constructor or from
     * setWireSoapFault.
     */
    public boolean hasWireSoapFault()
    {
        return _receivedSoapFault != null;
    }

    public com.bea.control.SoapFault getWireSoapFault()
    {
        return _receivedSoapFault;
    }

    public void setWireSoapFault( com.bea.control.SoapFault sf )
    {
        _receivedSoapFault = sf;
    }
}
