/*
 * Sends a SOAP request one way over a jms URL and reads no reply. invoke prepares the message in
 * the same order as the HTTP call: it sets the payload, runs the user handler chain, then secures
 * the payload. It then opens a JMS URL connection and writes the message to its output stream.
 * Every path that completes returns null, and exceptions propagate to the caller after the finally
 * block closes the stream and connection.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.dispatcher.Credentials;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.runtime.jws.soap.handlers.WlwHandlerChain;
import com.bea.wlw.util.Logger;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;

import org.w3c.dom.Element;

import weblogic.jws.control.ServiceControlException;
import weblogic.net.jms.JmsURLConnection;

public class SoapJmsCall extends SoapCall
{
	private static final Logger _log = new InternalLogger(SoapJmsCall.class.getName());


    public SoapJmsCall(JwsDispMethod method, X509Certificate publicKey, Object[] params, Element[] headers, Protocol protocol)
        throws Exception
    {
        super(method, publicKey, params, headers, protocol);
    }

    public void setCredentials(Credentials credentials)
    {
        // XXX Needs to be implemented
    }

    /**
     * Only the jms scheme, in any case, is accepted. Any other scheme throws before the message is
     * touched.
     */
    public Response invoke(ServiceHandleImpl serviceHandle) throws Exception
    {
        URL endPoint = serviceHandle.getURL();
        String protocol = endPoint.getProtocol();
        if (!protocol.equalsIgnoreCase("jms"))
        {
           throw new ServiceControlException("Protocol of target URL doesn't match binding");
        }
        JmsURLConnection con = null;
        OutputStream os = null;
        OutputStreamWriter osw = null;
        // There is no catch block, so failures in the handler chain, in security, in opening the
        // connection or in writing reach the caller unchanged.
        try
        {
                if(_log.isDebugEnabled())
                {
                    String logMsg = Wiki.wikiToPlainText(
                        MessageFormat.format("opening connection to={0}",
                        new Object[]{endPoint.toString()}));
                    _log.debug(logMsg);
                }
                setPayloadOnSOAPMessage();

                WlwHandlerChain ushc = getUserHandlerChain();
                boolean handlerSuccesful = applyHandlerChain(ushc, _messageContext);
                // A handler pivot returns null before any connection is opened. The finally block
                // then finds con null and skips disconnect.
                if(!handlerSuccesful)
                {
                    if(_log.isDebugEnabled())
                    {
                        String logMsg = Wiki.wikiToPlainText(
                            MessageFormat.format("handler chain pivot for target URL {0}",
                            new Object[]{serviceHandle.getURL()}));
                        _log.debug(logMsg );
                    }
                    // Since handler chain pivotted, dont send the request, just return
                    new SoapResponse(_messageContext, _returnMessage, ushc, getResponseWssePolicy(), _protocol, false);
                    return null;
                }
                securePayload(_messageContext);

            con = (JmsURLConnection) endPoint.openConnection();
            con.setDoOutput(true);

            // Writing the message to the output stream is the whole send. No input stream is read.
            os = con.getOutputStream();
            _messageContext.getMessage().writeTo(os);
            if(_log.isDebugEnabled())
            {
                String logMsg = Wiki.wikiToPlainText(
                    MessageFormat.format("closed connection to={0}",
                    new Object[]{endPoint.toString()}));
                _log.debug(logMsg);
            }
        }
        finally
        {
            close(osw); close(os);
            // A failure to disconnect is logged rather than thrown, so it cannot mask an exception
            // from the try block.
            try { if(con != null)con.disconnect(); }
            catch(Exception e)
            {
                if(_log.isErrorEnabled())
                {
                    String logMsg = Wiki.wikiToPlainText(
                        MessageFormat.format("Unable to close JMS connection:",
                            new Object[]{}));
                    _log.error( logMsg, e );
                }
            }
        }
        new SoapResponse(_messageContext, _returnMessage, getUserHandlerChain(), getResponseWssePolicy(), _protocol, false);
        // Callers get null whether the message was written or a handler pivoted, so a null result
        // does not show which happened.
        return null;
    }
}
