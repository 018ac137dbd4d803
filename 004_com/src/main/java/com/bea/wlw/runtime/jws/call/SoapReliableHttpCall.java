/*
 * Delivers an HTTP SOAP request through a store-and-forward handler instead of posting it
 * directly, so the send and its retries happen outside invoke. The constructor records the retry
 * count and time to live, builds a ReliableServiceCallback and merges reliable-messaging headers
 * into the outgoing headers. invoke prepares the message as the HTTP call does, gathers the HTTP
 * headers into a map and loads a separate message context with the message, its serialized bytes,
 * the endpoint, the headers and the retry settings. It then hands that context to
 * SAFHandler.storeAndForwardMessage and returns null.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.dispatcher.Credentials;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.runtime.jws.dispatcher.ReliableServiceCallback;
import com.bea.wlw.runtime.jws.soap.handlers.WlwHandlerChain;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.HashMap;

import org.w3c.dom.Element;

import weblogic.jws.control.ServiceControlException;
import weblogic.webservice.core.DefaultMessageContext;
import weblogic.webservice.saf.SAFHandler;

public class SoapReliableHttpCall extends SoapHttpCall
{


    private static final Logger _log = new InternalLogger(SoapReliableHttpCall.class.getName());

    public SoapReliableHttpCall(JwsDispMethod method, X509Certificate publicKey, Object[] params,
                                Element[] headers, String userReliableID, int retryCount, int messageTTL,
                                ServiceHandleImpl fixedURL, Protocol protocol)
    throws Exception
    {

        super(method, publicKey, params, headers, protocol);
        _retryCount = retryCount;
        _messageTTL = messageTTL;
        // The callback carries the fixed service handle, the method name and the caller-supplied
        // reliable ID, and its second argument is left null.
        _rsc = new ReliableServiceCallback(fixedURL, null, method.getName(), userReliableID);
        addReliableHeaders();
    }

    private void addReliableHeaders() throws Exception
    {
        _reliableMessageContext = new DefaultMessageContext();

        // The envelope prefix property is set before generateDOMHeaders reads the context.
        _reliableMessageContext.setProperty("__BEA_INTERNAL_SOAP_ENV_PREFIX", "SOAP-ENV");

        Element rmHeaders = SAFHandler.generateDOMHeaders(_reliableMessageContext);

        // With existing headers, only _headers[0] changes. The generated header's children are
        // copied into it, and any further elements are left as they are. With no headers, the
        // generated element becomes the sole header.
        if (_headers != null)
        {
            //add rmHeaders in existing Header
            XmlObject xo = XmlObject.Factory.parse(rmHeaders);
            XmlCursor xc = xo.newCursor();
            xc.toFirstChild();

            XmlObject convObj = XmlObject.Factory.parse(_headers[0]);
            XmlCursor convCursor = convObj.newCursor();
            // The cursor moves from the document to the header element and then to its first
            // content token. copyXmlContents therefore inserts the generated header children ahead
            // of the existing ones, and the merged element then replaces _headers[0].
            convCursor.toFirstChild();
            convCursor.toFirstContentToken();
            xc.copyXmlContents(convCursor);
            _headers[0] = (Element) convObj.newDomNode().getFirstChild();
        }
        else
        {
            _headers = new Element[1];
            _headers[0] = rmHeaders;
        }
    }

    /**
     *
     * @param serviceHandle
     * @return Response
     *
     * return null immediately
     * cannpt meaningfully throw the fault/response in client as that would happen immediately
     */
    public Response invoke(ServiceHandleImpl serviceHandle) throws Exception
    {
        URL endPoint = serviceHandle.getURL();

        String protocol = endPoint.getProtocol();
        if (!protocol.equalsIgnoreCase("http") && !protocol.equalsIgnoreCase("https"))
        {
            throw new ServiceControlException("Protocol of target URL doesn't match binding");
        }

        setPayloadOnSOAPMessage();

        WlwHandlerChain ushc = getUserHandlerChain();
        boolean handlerSuccesful = applyHandlerChain(ushc, _messageContext);
        // On a handler pivot nothing is stored for forwarding, and invoke returns null just as a
        // queued call does.
        if(!handlerSuccesful)
        {
            // Since handler chain pivotted, dont send the request, just return
            new SoapResponse(_messageContext, _returnMessage, ushc, getResponseWssePolicy(), _protocol, false);
            return null;
        }

        securePayload(_messageContext);
        // The headers go into a map, not onto a connection, because the store-and-forward handler
        // opens the connection itself and reads the map from the context.
        HashMap<String, String> httpHeaders = new HashMap<String, String>();

        httpHeaders.put("User-Agent", "BEA WLW 8.1");


        // The default is text/xml, and Protocol.isSoap12 switches it to application/soap+xml. When
        // the message has attachments, the multipart type replaces either one. SOAPAction follows
        // and is set for every protocol version, quoted.
        String contentType = "text/xml; charset=UTF-8";

        if (Protocol.isSoap12(_protocol))
        {
          contentType = "application/soap+xml; charset=UTF-8";
        }
        if(hasAttachments(_messageContext))
        {
            contentType = getMultipartContentType(_messageContext);
        }
        httpHeaders.put( "Content-Type", contentType);

        httpHeaders.put( "SOAPAction", new StringBuffer().append('"').append(_SOAPActionURI).append('"').toString());

        Credentials credentials = serviceHandle.getCredentials();
        if (credentials != null)
        {
            /* This is basic auth - not secure !!! */
            httpHeaders.put( "Authorization", credentials.getHttpBasicAuth());
        }

        _reliableMessageContext.setMessage(_messageContext.getMessage());

        if(credentials != null && credentials.useClientKeySSL())
        {
           // Client-key SSL is passed as an adapter property, since no connection is opened here.
           _reliableMessageContext.setProperty("__BEA_PRIVATE_SSLADAPTER_PROP", credentials.getRMSSLAdapter());
        }

        _reliableMessageContext.setProperty("retries_param", new Integer(_retryCount));
        _reliableMessageContext.setProperty("persist_interval_param", new Integer(_messageTTL));
        // The retry interval is the time to live split evenly over the retries using integer
        // division. For example, a TTL of 10000 with 3 retries gives an interval of 3333.
        _reliableMessageContext.setProperty("retry_interval_param", new Integer(_messageTTL / _retryCount));

        // The message is serialized now, so the stored bytes hold it as it stands after the
        // handlers and security have run.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        _reliableMessageContext.getMessage().writeTo(baos);
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        _reliableMessageContext.setProperty("__BEA_PRIVATE_SOAP_MESSAGE_PROP", bais);

        _reliableMessageContext.setProperty("__BEA_PRIVATE_RELIABLE_PROP",_rsc);

        _reliableMessageContext.setProperty("__BEA_PRIVATE_ENDPOINT_PROP", endPoint.toString());
        _reliableMessageContext.setProperty("__BEA_PRIVATE_MIME_HEADERS_PROP", httpHeaders);

        if (_log.isDebugEnabled())
        {
            String logMsg = Wiki.wikiToPlainText(
                MessageFormat.format("calling method reliably: retry-count={0}, message-time-to-live={1}, rsc = {2}",
                                     new Object[]{String.valueOf(_retryCount), String.valueOf(_messageTTL), _rsc }));
            _log.debug(logMsg);
        }

        SAFHandler.storeAndForwardMessage(_reliableMessageContext);

        new SoapResponse(_messageContext,
                         _returnMessage,
                         getUserHandlerChain(),
                         getResponseWssePolicy(), _protocol, false);
        return null;
    }

    /**
     * Created by addReliableHeaders during construction. invoke then sets its message and further
     * properties before forwarding.
     */
    protected DefaultMessageContext _reliableMessageContext;
    protected int _retryCount;
    /**
     * Used both as the persist interval and as the dividend of the retry interval.
     */
    protected int _messageTTL;
    protected ReliableServiceCallback _rsc;
}
