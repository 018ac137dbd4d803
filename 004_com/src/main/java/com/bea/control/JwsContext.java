package com.bea.control;

import com.bea.jws.Protocol;

import java.net.MalformedURLException;
import java.net.URL;

import org.w3c.dom.Element;

import weblogic.jws.control.Context;

/**
 * @exclude
 */
public interface JwsContext
    extends Context
{
    /**
     * Callback interface for this context; it adds nothing to Context.Callback.
     */
    interface Callback extends Context.Callback
    {
    }

    /**
     * @return An array of SOAP headers found in the current in-progress
     * request.
     */
    Element [] getInputHeaders();
    
    /**
     * Used to explicitly mark incoming SOAP headers as understood.
     * 
     * @param understoodHeaders if true, all SOAP headers processed currently or 
     *                          during asynchronous callback are marked understood.
     *                          if false, all SOAP headers processed currently or 
     *                          during asynchronous callback are marked NOT understood.
     */
    void setUnderstoodInputHeaders(boolean understoodHeaders);
    
    /**
     * Counterpart of setUnderstoodInputHeaders.
     */
    boolean getUnderstoodInputHeaders();

    /**
     * Specifies an array of headers to send along with the current SOAP
     * response.
     */
    
    void setOutputHeaders(Element [] headers);

    /**
     * Specifies a callback service for the current request.
     */
    void setCallbackLocation (String address) throws MalformedURLException;

    /**
     * URL form of setCallbackLocation; it declares no MalformedURLException because the address is
     * already a parsed URL.
     */
    void setCallbackLocation (URL url);

    /**
     * See setCallbackLocation.
     */
    String getCallbackLocation ();

    /**
     * Specifies a callback username for the current request.
     */
    void setCallbackUsername (String user);

    /**
     * Specifies a callback password for the current request.
     */
    void setCallbackPassword (String password);

    /**
     * See setCallbackUsername.
     */
    String getCallbackUsername ();

    /**
     * See setCallbackPassword.
     */
    String getCallbackPassword ();

    /**
     * Returns the protocol as a Protocol value.
     */
    Protocol getProtocol ();
}
