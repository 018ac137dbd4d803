/*
 * Posts a SOAP request over HTTP or HTTPS and turns the reply into a SoapResponse. The
 * handle-based invoke takes the URL and credentials from the service handle and hands them to the
 * URL-based invoke, which does all the work. That method fills the shared _messageContext with the
 * payload, runs the user handler chain, secures the payload, opens a connection, sets the request
 * headers, writes the message and parses the reply back into the same context. A 500 reply is read
 * from the error stream as a fault. Other failures become SoapFault responses, except timeouts
 * and, for test-view callers, failures before dispatch. The finally block closes the streams and
 * disconnects on every path.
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
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.util.Logger;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Element;

import weblogic.jws.control.ServiceControlException;
import weblogic.net.http.HttpURLConnection;

public class SoapHttpCall extends SoapCall
{


	private static final Logger _log = new InternalLogger(SoapHttpCall.class.getName());

    public SoapHttpCall(String headers, String body)
        throws SOAPException
    {
        super(headers, body, Protocol.HTTP_SOAP);
    }

    /**
     * Marks the caller as the test view, so invoke rethrows exceptions raised before the request
     * is dispatched instead of wrapping them in a fault response.
     */
    public SoapHttpCall(String headers, String body, boolean testView)
        throws SOAPException
    {
        super(headers, body, Protocol.HTTP_SOAP);
        this._isTestViewCaller = testView;
    }

    public SoapHttpCall(JwsDispMethod method, X509Certificate publicKey, Object[] params, Element[] headers, Protocol protocol)
        throws SOAPException, Exception
    {
        super(method, publicKey, params, headers, protocol);
    }

    public Response invoke(ServiceHandleImpl handle)
    throws Exception
    {
        URL endPoint = handle.getURL();
        return invoke(endPoint, handle.getCredentials());
    }

    /**
     * The scheme check sits outside the try block, so a URL with another scheme, for example jms,
     * throws ServiceControlException to the caller rather than coming back as a fault. The
     * comparison ignores case, so "HTTPS" passes.
     */
    public Response invoke(URL targetURL, Credentials credentials)
        throws Exception
    {
        String protocol = targetURL.getProtocol();

        if (!protocol.equalsIgnoreCase("http") && !protocol.equalsIgnoreCase("https"))
        {
           throw new ServiceControlException("Protocol of target URL doesn't match binding");
        }
        HttpURLConnection con = null;
        OutputStream os = null;
        OutputStreamWriter osw = null;
        InputStream reqStream = null;
        int code = 0;
        FileNotFoundException fnfeException = null;
        String responseMsg = null;
        // Becomes true just before the output stream is requested. The general catch uses it to
        // tell a failure while preparing the request from one after sending began.
        boolean _callHasBeenDispatched = false;


        try
        {
            // The payload must be on the message before the handler chain runs, because the
            // handlers work on _messageContext. Securing comes after them, so handlers see the
            // message before security is applied.
            setPayloadOnSOAPMessage();


            WlwHandlerChain ushc = getUserHandlerChain();
            boolean handlerSuccesful = applyHandlerChain(ushc, _messageContext);
            // A false result means a handler pivoted. The response is built from the context as
            // the handlers left it, and nothing goes over the wire. The finally block still runs,
            // with con still null.
            if(!handlerSuccesful)
            {
                if(_log.isDebugEnabled())
                {
                    String logMsg = Wiki.wikiToPlainText(
                        MessageFormat.format("handler chain pivot in outbound request {0}",
                        new Object[]{targetURL}));
                    _log.debug(logMsg );
                }
                // Since handler chain pivotted, dont send the request, just return
                SoapResponse response = new SoapResponse(_messageContext, _returnMessage, ushc, getResponseWssePolicy(), _protocol, false);
                return response;
            }
            securePayload(_messageContext);


            // Credentials that ask for client-key SSL supply their own connection. Otherwise the
            // URL opens one. Both are cast to the platform HttpURLConnection, whose setTimeout is
            // used next.
            if(credentials != null && credentials.useClientKeySSL())
            {
               con = (HttpURLConnection)credentials.getClientCertConnection(targetURL);
            }
            else
            {
                con = (HttpURLConnection) targetURL.openConnection();
            }

            con.setTimeout(timeout);
            con.setDoOutput(true);

            if(_log.isDebugEnabled())
            {
                String logMsg = Wiki.wikiToPlainText(
                    MessageFormat.format("opening connection to {0}",
                    new Object[]{targetURL}));
                _log.debug(logMsg );
            }

            con.setRequestMethod("POST");
            con.setRequestProperty("User-Agent", "BEA WLW 8.1");
            // SOAP 1.2 gets application/soap+xml and any other protocol gets text/xml. When the
            // message has attachments, the multipart type replaces either one.
            String contentType = (_protocol == Protocol.HTTP_SOAP12) ? "application/soap+xml; charset=UTF-8" : "text/xml; charset=UTF-8";

            if(hasAttachments(_messageContext))
            {
                contentType = getMultipartContentType(_messageContext);
            }
            con.setRequestProperty("Content-Type", contentType );

            // SOAPAction is sent only for non-1.2 protocols, wrapped in double quotes, so an
            // action URI urn:a is sent as "urn:a" including the quotes.
            if(_protocol != Protocol.HTTP_SOAP12)
            {
                con.setRequestProperty("SOAPAction", new StringBuffer().append('"').append(_SOAPActionURI).append('"').toString());
            }
            con.setRequestProperty("Accept", "application/soap+xml, text/xml, application/xml, */*");

            if(credentials != null)
            {
                if(_log.isDebugEnabled())
                {
                    String logMsg = Wiki.wikiToPlainText(
                        MessageFormat.format("Setting authorization property", new Object[]{}));
                    _log.debug(logMsg );
                }
                // Basic authorization is added whenever credentials exist, including when the
                // connection came from the client-certificate path.
                con.setRequestProperty( "Authorization", credentials.getHttpBasicAuth() );
            }
            // Set before getOutputStream, so a failure opening the stream already counts as
            // dispatched, and a test-view caller then gets a fault response rather than the
            // exception.
            _callHasBeenDispatched = true;
            os = con.getOutputStream();

            // use writeTo(OutputStream)
            _messageContext.getMessage().writeTo(os);
            os.flush();

            try
            {
                // If reading the body throws FileNotFoundException, the status is read again. A
                // 500 keeps the exception and switches to the error stream so the fault body can
                // be parsed. Any other code rethrows it with fnfeException still null, so the
                // general catch wraps it in a SoapFault.
                code = con.getResponseCode();
                reqStream = con.getInputStream();
            }
            catch (FileNotFoundException fnfe)
            {
                code = con.getResponseCode();
                if(_log.isDebugEnabled())
                {
                    String logMsg = Wiki.wikiToPlainText(
                        MessageFormat.format("Actual code = {0}",
                            new Object[]{code + ""}));
                    _log.debug(logMsg );
                }
                // only a 500 carries a SOAP fault body in the error stream
                if(code !=  HttpURLConnection.HTTP_INTERNAL_ERROR )
                {
                        responseMsg = con.getResponseMessage();
                        throw fnfe;
                }
                else
                {
                    fnfeException = fnfe;
                    reqStream = con.getErrorStream();
                }
            }
            responseMsg = con.getResponseMessage();



            // The reply is parsed using the content type the server returned and replaces the
            // request in _messageContext, so SoapResponse works on the reply.
            SOAPMessage msg = buildResponseSOAPMessage(reqStream, con.getContentType());

            _messageContext.setMessage(msg);

            WsSecurityPolicyDocument wssePolicy = getResponseWssePolicy();
            // The last argument is true only when the body came from a 500 error stream.
            SoapResponse soapResponse = new SoapResponse(_messageContext, _returnMessage, ushc, wssePolicy, _protocol, (fnfeException != null));


            return soapResponse;
        }
        catch (SocketTimeoutException ste)
        {
           throw ste;
        }
        catch(Exception e)
        {
            if(_isTestViewCaller && !_callHasBeenDispatched)
            {
               throw e;
            }

            // A non-null fnfeException means a 500 had already been received and a later step
            // failed. The fault is then built from that FileNotFoundException rather than from the
            // later exception.
            if(fnfeException != null)
            {
                if(_log.isDebugEnabled())
                {
                    String logMsg = Wiki.wikiToPlainText(
                        MessageFormat.format("FileNotFoundException returned",
                            new Object[]{}));
                    _log.debug(logMsg, fnfeException);
                }
                return new SoapResponse(new SoapFault(fnfeException, _protocol));
            }

            if(_log.isDebugEnabled())
            {
                String logMsg = Wiki.wikiToPlainText(
                    MessageFormat.format("Response generation exception",
                        new Object[]{}));
                _log.debug(logMsg, e );
            }

           return new SoapResponse(new SoapFault(e, _protocol));
        }
        finally
        {
            if(_log.isDebugEnabled())
            {
                String logMsg = Wiki.wikiToPlainText(
                    MessageFormat.format("response code={0}, responseMsg={1}",
                        new Object[]{new Integer(code), responseMsg}));
                _log.debug(logMsg);
            }

            close(osw);
            close(os);
            close(reqStream);

            if(_log.isDebugEnabled())
            {
                String logMsg = Wiki.wikiToPlainText(
                    MessageFormat.format("closed connection to {0}",
                        new Object[]{targetURL}));
                _log.debug(logMsg);
            }
            // Errors while disconnecting are only logged, so they never replace the response being
            // returned or the exception in flight.
            try
            {
                if(con != null)
                {
                  con.setTimeout(0);
                	con.disconnect();
                }
            }
            catch (Exception ex)
            {
                if(_log.isErrorEnabled())
                {
                    String logMsg = Wiki.wikiToPlainText(
                        MessageFormat.format("Error closing connection", new Object[]{}));
                    _log.error(logMsg, ex );
                }
                //close gracefully
            }
        }
    }

    /**
     * Stays false unless the testView constructor sets it.
     */
    private boolean _isTestViewCaller = false;

}
