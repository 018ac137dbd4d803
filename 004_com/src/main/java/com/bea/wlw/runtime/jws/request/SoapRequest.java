/*
 * Turns an inbound SOAP message, already wrapped by an XmlRequest, into a request that can be
 * dispatched. The constructor finds any callback control id and applies the WS-Security inbound
 * policy. It runs the user handler chain, then rereads the message the handlers may have
 * rewritten. From that reread it copies each SOAP Header into DOM, applies the conversation
 * headers to the service handle, and resolves the target method from the first Body child. Later
 * calls rely on what the constructor leaves behind: validateTarget runs the reliable-messaging
 * duplicate check against the copied headers, resolveArgs unmarshals arguments from the reread
 * stream, and _createResponse passes output headers, message context, handler chain, response
 * policy and pivot flag to a SoapResponse. If a handler pivots, the constructor returns early and
 * the header array and argument stream stay null.
 */
package com.bea.wlw.runtime.jws.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.control.ServiceControlHelper;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.request.BaseRequest;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Namespace;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcx.dispatcher.JcxDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.runtime.jws.dispatcher.SoapFaultException;
import com.bea.wlw.runtime.jws.soap.handlers.WlwHandlerChain;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.runtime.jws.wssecurity.WLWWSSecurityHandlerFactory;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.inbound.WLWInboundWSSE;
import com.bea.wlw.runtime.jws.wssecurity.inbound.WLWWSSEResult;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MimeHeader;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.apache.xerces.dom.DocumentImpl;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.webservice.WLMessageContext;
import weblogic.webservice.saf.DupsEliminationHandler;
import weblogic.webservice.saf.DupsEliminationResult;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;
import weblogic.xml.stream.events.Name;

/**
 * SOAP flavour of BaseRequest; the SOAP envelope namespace it checks against (1.1 or 1.2) is
 * chosen from the request protocol by getSoapEnvelopeUri.
 */
public class SoapRequest
    extends BaseRequest
{
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.jws.request.SoapRequest");

    /**
     * Padding added to the dispatch class's reliable-message TTL before the duplicate check; with
     * a TTL of 60 the value passed to checkForDups is 60 + 30 = 90.
     */
    protected static final int RM_RETRY_PAD = 30;

    /**
     * DOM copies of every SOAP Header element, in document order; an empty array when the envelope
     * has none, and null if the constructor returned early because a handler pivoted.
     */
    private Element[] _headers;
    /**
     * Response headers; setOutputHeaders merges them into at most one Header element, and
     * validateReliableMessage may add WS-Reliability content into element 0 or install its own
     * headers when none were set.
     */
    private Element[] _outputHeaders;
    /**
     * Names of the headers this request consumed ("StartHeader", "ContinueHeader",
     * "CallbackHeader", "wsr:AckRequested"), exposed through getProcessedHeaders; a set, so
     * repeated headers add one entry.
     */
    private Set _processedHeaders = new HashSet();
    /**
     * Wrapped request that supplies log id, content type and log format; setDispMethod and release
     * are forwarded to it so both objects stay in step.
     */
    private XmlRequest _xmlRequest;
    /**
     * SAAJ context built from the incoming message; WS-Security verification and user handlers may
     * rewrite its message, and every later reread, log and the response use this same context.
     */
    private WLMessageContext _messageContext;
    /**
     * Set by applyHandlerChain when the chain stopped before its end; forwarded to the
     * SoapResponse and reported by isPivoted.
     */
    private boolean _isPivot;

    /**
     * Policy document selected in applyWSSEPolicy, kept for building the response even when it has
     * no inbound section; null when neither the JCX nor the JWS supplies one.
     */
    private transient WsSecurityPolicyDocument _wsseResponsePolicy;
    /**
     * Handler chain cached by ensureUserHandlerChain; null means no handlers, in which case
     * applyHandlerChain is a no-op.
     */
    private transient WlwHandlerChain _userHandlerChain;
    /**
     * Text of the message as it stood after the handler chain, captured only for logged requests
     * and written to the log by logPostHandlerRequest.
     */
    private transient String _postHandlerRequest;
    /**
     * Stream reread from the message after the handlers; resolveArgs reads the arguments from it,
     * so it must still be set, meaning the constructor did not pivot and release has not run.
     */
    private transient XMLInputStream _stream;

    /**
     * Steps run in a fixed order: the control id picks both the security policy and the handler
     * chain, and security verification rewrites the SOAP part before handlers see it. The method
     * is resolved again after the handlers because they may change the body. Any failure other
     * than RequestValidationException in the header and body pass is wrapped as one.
     */
    protected SoapRequest( DispFile dispFile, ServiceHandleImpl service, Protocol protocol,
        String soapAction, XmlRequest xmlRequest, XMLInputStream stream, SOAPMessage soapMsg )
            throws IOException, RequestValidationException, SOAPException
    {
        super( dispFile, service, protocol );

        _xmlRequest = xmlRequest;
        //copy out attributes which must be the same
        _xmlRequest.cloneRequest( this );
        // Keeps this request's log entries under the same id as the wrapped request.
        setLogID( xmlRequest.getLogID() );

        if ( _log.isDebugEnabled() )
        {
            String msgText = 
                Wiki.wikiToPlainText( MessageFormat.format( "soapAction = {0}", new Object[] { soapAction } ) );
            _log.debug( msgText );
        }

        //intercept first to see if we have a service callback.
        String controlId = getControlIdForInboundCallback( stream );
        // Built from the raw message before verification, so applyWSSEPolicy below can replace its
        // SOAP part in place.
        _messageContext =  SAAJUtil.createMessageContext(soapMsg);

        // Must precede the handler chain so handlers receive the verified SOAP part and the
        // request already carries the authenticated subject.
        applyWSSEPolicy(controlId, _messageContext);

        // Result is read through _userHandlerChain rather than the return value; null leaves
        // doHandlers with nothing to run.
        ensureUserHandlerChain(controlId);
        boolean doHandlers = true;

        // Only synchronous requests with handlers resolve the method early, because
        // needsBufferEnqueue is asked after the method is set; dequeued async requests skip this
        // and run their handlers directly.
        if (_userHandlerChain != null  && !isAsyncRequest() )
        {
            // A null or empty id leaves the service handle's control id as it was.
            if  ((controlId != null) && (controlId.length() != 0))
            {
                getService().setControlID(controlId);
            }

            //position a substream at the Body to resolve the target method
            XMLInputStream xmlstream = SAAJUtil.SOAPPart2XMLInputStream(_messageContext.getMessage());

            XMLInputStream substream = null;
            try
            {
                substream = xmlstream.getSubStream();
                // The skip passes over any Header, so the next event should be the Body start; a
                // false return means the stream ended first.
                if (! substream.skip(new Name(getSoapEnvelopeUri(), "Body")))
                {
                    throw new RequestValidationException("Invalid SOAP messsage, Body element not found.");
                }

                //resolve the target method before running the handlers
                StartElement elem = (StartElement)substream.peek();
                getDispMethodFromStream(substream, elem, protocol);
            }
            finally
            {
                // Closed even when resolution throws, so the failure propagates without leaving
                // the substream open.
                if (substream != null) substream.close();
            }

            // only apply handlers here if we don't expect to buffer request.
            doHandlers = ! needsBufferEnqueue();
        }

        // applyHandlerChain returns true when there is no chain, so a null chain falls through to
        // the header pass.
        if ( doHandlers && ! applyHandlerChain( _userHandlerChain, _messageContext ) )
        {
            //handler chains short-circuited and formed their own response, we're done here.
            // The chain stays with the pivot response, which runs it back and then destroys or pools it.
            return;
        }

        //recreate the stream after handlers
        _stream = SAAJUtil.SOAPPart2XMLInputStream(_messageContext.getMessage());

        // Errors in this block that are not validation errors, including casts of events that are
        // not start elements, are wrapped as "Error parsing SOAP payload." by the catch below.
        try {
        // at this point the stream may be changed by handlers, so re-look up dispMethod.
        
        _stream.skip( new Name( getSoapEnvelopeUri(), "Envelope" ) );

        // Consumes the Envelope start so the next skip finds its first child.
        StartElement elem = (StartElement)_stream.next();

        // get the SOAP-Headers
        ArrayList headers = new ArrayList();
        // The first child is a Header or the Body; false means the Envelope has no child element,
        // which later fails as a missing Body.
        boolean hasElement = ( _stream.skip( XMLEvent.START_ELEMENT ) );

        elem = (StartElement) _stream.peek();
        // Loops while the current element is a Header in the envelope namespace; more than one
        // Header element is accepted and each is copied and scanned.
        while( hasElement && "Header".equals( elem.getName().getLocalName() ) &&
               getSoapEnvelopeUri().equals( elem.getName().getNamespaceUri() ) )
        {
            // This substream scans entries for conversation headers, while a nested substream
            // makes the DOM copy; both start at the Header start.
            XMLInputStream substream = _stream.getSubStream();
            // Fresh DOM document per Header; its first child becomes the entry stored in _headers.
            Document doc = new DocumentImpl();
            XMLOutputStream out = XMLOutputStreamFactory.newInstance().newOutputStream( doc );

            // copy the Header element into a DOM document
            XMLInputStream headerStream = substream.getSubStream();
            while ( headerStream.hasNext() )
            {
                XMLEvent headerEvent = headerStream.next();
                out.add( headerEvent );
                if ( headerEvent.hasName() 
                    && headerEvent.isEndElement() 
                    && "Header".equals( headerEvent.getName().getLocalName() )
                    && getSoapEnvelopeUri().equals( headerEvent.getName().getNamespaceUri() ) )
                {
                    break;
                }
            }
            out.close();
            // The document's first child is the copied Header element, because the copy begins at
            // the Header start.
            headers.add( doc.getFirstChild() );

            // Consumes the Header start from the main stream; the skip after the scan then moves
            // it to the Header end.
            _stream.next();

            // The substream is positioned at an element under the Header.
            substream.next();

            // Every start element under the Header is checked by name at any depth; those not
            // recognised are passed over, and recognised ones consume their own children.
            while( substream.skip( XMLEvent.START_ELEMENT ) )
            {
                elem = (StartElement)substream.next();
                String headerName = elem.getName().getLocalName();
                String headerNS = elem.getName().getNamespaceUri();

                if ( _log.isDebugEnabled() )
                {
                    String msgText = 
                        Wiki.wikiToPlainText( MessageFormat.format( "header elem = {0}", new Object[] { headerName } ) );
                    _log.debug( msgText );
                }

                // A StartHeader may hold at most one conversationID and one callbackLocation; a
                // second of either throws, and other child elements are ignored.
                if ( "StartHeader".equals( headerName )
                    && "http://www.openuri.org/2002/04/soap/conversation/".equals( headerNS ) )
                {
                    _processedHeaders.add( "StartHeader" );

                    boolean bDefCBSpecified = false;
                    boolean bConversationIdSpecified = false;

                    // One message serves every StartHeader format error below.
                    String sStartMsgError =
                        Resources.getString( "knex_1419031339", 
                            "StartHeader",
                            "conversationID",
                            "callbackLocation",
                            "StartHeader" );

                    // Skips text and comments to the first start or end element inside
                    // StartHeader.
                    XMLEvent ev = substream.next();
                    while ( ev != null
                        && ! ev.isNull()
                        && ! ev.isStartElement()
                        && ! ev.isEndElement() ) ev = substream.next();

                    // The stream running out before any element is a format error; an empty
                    // StartHeader yields its own end element and ends the loop without error.
                    if ( ev == null || ev.isNull() )
                        throw new RequestValidationException( sStartMsgError );

                    // Each pass sees a start or end element; the loop ends only at the StartHeader
                    // end in the conversation namespace.
                    while ( true )
                    {
                        if ( ev.isEndElement()
                            && "StartHeader".equals( ev.getName().getLocalName() )
                            && "http://www.openuri.org/2002/04/soap/conversation/".equals( ev.getName().getNamespaceUri() ) )
                        {
                            break;
                        }
                        if ( ev.isStartElement() )
                        {
                            elem = (StartElement)ev;
                            // An empty conversationID still counts as given, so a second one
                            // throws, but it leaves the service's conversation id unchanged.
                            if ( "conversationID".equals( elem.getName().getLocalName() ) )
                            {
                                if ( bConversationIdSpecified )
                                {
                                    throw new RequestValidationException( sStartMsgError );
                                }
                                bConversationIdSpecified = true;

                                // getTextValue consumes through the conversationID end event, so
                                // the scan resumes after it.
                                String conversationID = getTextValue( substream );
                                if ( conversationID != null && conversationID.length() != 0 )
                                {
                                    if ( _log.isDebugEnabled() )
                                    {
                                        String msgText = 
                                            Wiki.wikiToPlainText( MessageFormat.format( "conversation id={0}", new Object[] { conversationID } ) );
                                        _log.debug( msgText );
                                    }
                                    
                                    getService().setConversationID(conversationID);
                                }
                            }
                            else if ( "callbackLocation".equals( elem.getName().getLocalName() ) )
                            {
                                if ( bDefCBSpecified )
                                    throw new RequestValidationException( sStartMsgError );

                                bDefCBSpecified = true;
                                // Same consumption rule as for conversationID; the text is
                                // trimmed.
                                String callbackLocation = getTextValue( substream );
                                if (_log.isDebugEnabled())
                                {
                                    String msgText = 
                                        Wiki.wikiToPlainText( MessageFormat.format( "callback location={0}", new Object[] { callbackLocation } ) );
                                    _log.debug( msgText );
                                }    
                                
                                try
                                {
                                    // An empty location clears the callback; anything else must
                                    // parse as a URL, so a value like "foo" with no protocol
                                    // becomes a RequestValidationException quoting it.
                                    if ( "".equals( callbackLocation ) )
                                        setCallbackLocation( (URL)null );
                                    else
                                        setCallbackLocation( new URL( callbackLocation ) );
                                }
                                catch ( MalformedURLException e )
                                {
                                    if ( _log.isDebugEnabled() )
                                    {
                                        String msgText = 
                                            Wiki.wikiToPlainText( MessageFormat.format( "Threw exception in SOAPRequest callback processing: {0}", new Object[] { e.toString() } ) );
                                        _log.debug( msgText, e );
                                    }
                                    throw new RequestValidationException(
                                        Wiki.wikiToPlainText(
                                            Resources.getString( "knex_1754461206", callbackLocation ) ), e );
                                }
                            }
                        }
                        // Moves to the next start or end element, skipping text, before the loop
                        // checks for the StartHeader end.
                        ev = substream.next();
                        while ( ev != null
                            && ! ev.isNull()
                            && ! ev.isStartElement()
                            && ! ev.isEndElement() ) ev = substream.next();
                    }
                }
                else if ( "ContinueHeader".equals( headerName )
                    && "http://www.openuri.org/2002/04/soap/conversation/".equals( headerNS ) )
                {
                    _processedHeaders.add( "ContinueHeader" );

                    // A false return leaves elemName null, which fails the check below.
                    boolean b = substream.skip( XMLEvent.START_ELEMENT );

                    String elemName = null;
                    if (b)
                    {
                        elem = (StartElement)substream.next();
                        elemName = elem.getName().getLocalName();
                    }

                    if (! "conversationID".equals( elemName))
                    {
                        throw new RequestValidationException(
                            "Error in SOAP payload!  The conversation protocol\n" +
                            "requires the ContinueHeader header to\ncontain only conversationID element.");
                    }

                    // An empty id is logged but not set on the service.
                    String conversationID = getTextValue( substream );
                    if ( _log.isDebugEnabled() )
                    {
                        String msgText = 
                            Wiki.wikiToPlainText( MessageFormat.format( "conversation id={0}", new Object[] { conversationID } ) );
                        _log.debug( msgText );
                    }
                    
                    if (conversationID != null && conversationID.length() != 0)
                    {
                        getService().setConversationID(conversationID);
                    }
                }
                else if ( "CallbackHeader".equals( headerName )
                    && "http://www.openuri.org/2002/04/soap/conversation/".equals( headerNS ) )
                {
                    _processedHeaders.add( "CallbackHeader" );

                    // Same first-child rule as ContinueHeader.
                    boolean b = substream.skip( XMLEvent.START_ELEMENT );

                    String elemName = null;
                    if (b)
                    {
                        elem = (StartElement)substream.next();
                        elemName = elem.getName().getLocalName();
                    }
                    if (!"conversationID".equals(elemName))
                    {
                        throw new RequestValidationException(
                            "Error in SOAP payload!  The conversation protocol\n" +
                            "requires the CallbackHeader header to\ncontain only conversationID element.");
                    }

                    String echoedID = getTextValue(substream);

                    String conversationID;
                    String controlID;

                    // Both parts come from the same echoed string; a malformed value becomes a
                    // RequestValidationException carrying the helper's message.
                    try
                    {
                        conversationID = ServiceControlHelper.getTargetInstanceFromComplexID(echoedID);
                        controlID = ServiceControlHelper.getControlIDFromComplexID(echoedID);
                    } catch (ServiceControlHelper.InvalidIdException iie)
                    {
                        throw new RequestValidationException(iie.toString());
                    }

                    if ( _log.isDebugEnabled() )
                    {
                        String msgText = 
                            Wiki.wikiToPlainText( MessageFormat.format( "conversation id={0} control id={1} incoming callback", new Object[] { conversationID, controlID } ) );
                        _log.debug( msgText );
                    }
                    
                    // Each part is applied only when non-empty, so a compound id with an empty
                    // control part still sets the conversation.
                    if (conversationID != null && conversationID.length() != 0)
                    {
                        getService().setConversationID(conversationID);
                    }
                    if (controlID != null && controlID.length() != 0)
                    {
                        getService().setControlID(controlID);
                    }
                }
            }
            // Moves the main stream past the Header end, then to the next Header or the Body.
            _stream.skip( new Name( getSoapEnvelopeUri(), "Header" ), XMLEvent.END_ELEMENT );
            hasElement = ( _stream.skip( XMLEvent.START_ELEMENT ) );
            if ( hasElement )
                elem = (StartElement) _stream.peek();
        }

        // Fixed before the Body check so an invalid message still records any headers that were
        // read.
        _headers = (Element[]) headers.toArray( new Element[headers.size()] );

        // Reached when the Envelope ends after its headers with no further element.
        if ( ! hasElement )
        {
            throw new RequestValidationException( "Invalid SOAP messsage, Body element not found." );
        }

        // Resolves the method again from the rewritten message; throws if the element after the
        // headers is not the Body.
        getDispMethodFromStream( _stream, elem, protocol );
        // Runs after the method is known so the log entry is named after it.
        logPostHandlerRequest();
        }
        catch (RequestValidationException rve)
        {
            throw rve;
        }
        catch (Exception e)
        {
            if (_log.isDebugEnabled())
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "Error parsing SOAP message", new Object[] {} ) );
                _log.debug( msgText, e );
            }
            throw new RequestValidationException( "Error parsing SOAP payload.", e );
        }
    }

    /**
     * Adds the reliable-messaging check only for JWS methods marked reliable; the method comes
     * from the wrapped request, which setDispMethod keeps equal to this one.
     */
    public Request validateTarget()
        throws RequestValidationException
    {
        Request req = super.validateTarget();
        DispMethod m = _xmlRequest.getDispMethod();
        if ( m != null && m instanceof JwsDispMethod  && ((JwsDispMethod)m).isReliable() )
        {
            validateReliableMessage();
        }
        return req;
    }

    /**
     * A synchronous request checks the copied headers for a duplicate and collects WS-Reliability
     * response headers. A fault from that check throws a validation error, and a duplicate throws
     * DuplicateRequestException. A request already dequeued only marks the acknowledgement header
     * as processed.
     */
    protected void validateReliableMessage()
        throws RequestValidationException
    {
        if ( ! isAsyncRequest() ) // no further processing necessary if we're already enqueued.
        {
            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "validating RM enabled request.", new Object[] {} ) );
                _log.debug( msgText );
            }

            // The dispatch class must be a JwsDispClass; the reliable flag checked by the caller
            // exists only on JwsDispMethod.
            JwsDispClass dc = (JwsDispClass) getDispClass();

            long ttl = dc.getReliableMessageTTL();
            // Checked only when assertions are enabled.
            assert ttl >= 60L;

            // Window is the class TTL plus RM_RETRY_PAD, e.g. a TTL of 120 gives 150.
            DupsEliminationResult result =
                DupsEliminationHandler.checkForDups( _headers, ttl + RM_RETRY_PAD );

            Element[] rmHeaders = result.getResponseHeaders();

            if ( rmHeaders != null )
            {
                // response headers contained WS-Reliability
                if ( _outputHeaders != null )
                {
                    // merge the WS-R headers into the existing response headers.
                    try
                    {
                        XmlObject xo = XmlObject.Factory.parse( rmHeaders[ 0 ] );
                        XmlCursor xc = xo.newCursor();
                        xc.toFirstChild();

                        XmlObject convObj = XmlObject.Factory.parse( _outputHeaders[ 0 ] );
                        XmlCursor convCursor = convObj.newCursor();
                        convCursor.toFirstChild();
                        convCursor.toFirstContentToken();

                        xc.copyXmlContents( convCursor );
                        _outputHeaders[ 0 ] = (Element)convObj.newDomNode().getFirstChild();
                    }
                    catch ( Exception e )
                    {
                        // Any parse or cursor failure during the merge is reported against this
                        // request.
                        throw new RequestValidationException(
                            "Reliable messaging failure processing response headers", e, this );
                    }
                }
                else
                {
                    // With no output headers set yet, the WS-R headers are used as they are.
                    _outputHeaders = rmHeaders;
                }
            }
            else
            {
                if ( _log.isDebugEnabled() )
                {
                    String msgText = 
                        Wiki.wikiToPlainText( MessageFormat.format( "WLS-RM failed to return response headers", new Object[] {} ) );
                    _log.debug( msgText );
                }
            }
            // A fault code wins over the duplicate flag; the fault string fills both message
            // arguments of the SoapFaultException.
            if ( result.getFaultCode() != null )
            {
                SoapFaultException sfe = new SoapFaultException( result.getFaultCode(),
                    result.getFaultString(), result.getFaultString(), null );
                throw new RequestValidationException( "Reliable messaging failure", sfe, this );
            }
            else if ( result.isDup() )
            {
                if ( _log.isWarnEnabled() )
                {
                    String msgText = 
                        Wiki.wikiToPlainText( MessageFormat.format( "Reliable messaging encountered a duplicate message.", new Object[] {} ) );
                    _log.warn( msgText );
                }
                // A duplicate is reported only after its response headers were stored above.
                throw new DuplicateRequestException( this );
            }
            // else response headers have been stashed, carry on.
        }
        else
        {
            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "dequeued reliable message for invocation", new Object[] {} ) );
                _log.debug( msgText );
            }
            // A dequeued message is not checked again; the acknowledgement header is recorded so
            // it is counted as handled.
            _processedHeaders.add( "wsr:AckRequested" );
        }
    }

    /**
     * The method was resolved in the constructor, so this only returns it.
     */
    public DispMethod resolveDispMethod()
        throws RequestValidationException
    {
        return getDispMethod();

    }

    /**
     * Unmarshals the parameter message from _stream together with the SOAP message; it depends on
     * the constructor having set _stream and on release not having cleared it. Any unmarshalling
     * failure becomes a RequestValidationException.
     */
    public Object[] resolveArgs() throws RequestValidationException
    {
        // Cast holds because getDispMethodFromStream only stores XmlDispMethod results.
        XmlDispMethod dispMethod = (XmlDispMethod)getDispMethod();

        DispMessage dispMessage = dispMethod.getParamMessage();

        try
        {
            Object[] retResults = dispMessage.unmarshalXml( _stream,
                _messageContext.getMessage(), getProtocol(), true );

            return retResults;
        }
        catch ( Exception dse )
        {
            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "Error deserializing arguments", new Object[] {} ) );
                _log.debug( msgText, dse );
            }
            throw new RequestValidationException( "Error deserializing arguments.", dse );
        }
    }

    /**
     * Adds the post-handler message text to the request's log; nothing is written unless the
     * request is logged and applyHandlerChain captured the text.
     */
    private void logPostHandlerRequest()
    {
        if (isLoggedRequest() && _postHandlerRequest != null)
        {
            // Creates the log record first so the entry has somewhere to go.
            if (getLogInfo() == null)
            {
                logRequest();
            }

            String title = null;
            title = Resources.getString("knex_195355292");
            addEntry(title, _postHandlerRequest, false);
        }
    }

    /**
     * Determine the target method from the input stream and the protocol.
     *
     * @param xmlis The input stream for the SOAP message.
     * @param elem the element at which the stream is positioned; must be the SOAP Body.
     * @param protocol A Protocol object describing the protocol for the request.
     *
     * @throws SOAPException If the request is malformed.
     * @throws IOException An I/O error occured.
     * @throws RequestValidationException The element isn't the SOAP Body or no
     * method matches the first child of the body.
     */
    private void getDispMethodFromStream( XMLInputStream xmlis,
        StartElement elem, Protocol protocol )
        throws SOAPException, IOException, RequestValidationException 
    {
        // The Body's first child picks the method; for <getQuote xmlns="urn:x"> the lookup key is
        // "urn:x:getQuote".
        XMLName elemXmlName = elem.getName();

        String elementName = elemXmlName.getLocalName();

        String namespaceUri = elemXmlName.getNamespaceUri();

        // get the SOAP body
        if ( "Body".equals( elementName ) && getSoapEnvelopeUri().equals( namespaceUri ) )
        {
            // Substream over the Body; next() consumes the Body start so the skip below finds its
            // first child.
            XMLInputStream substream = xmlis.getSubStream();
            substream.next();

            // This should be element after body.
            elem = substream.skip( XMLEvent.START_ELEMENT )
                ? (StartElement)substream.next() : null;

            // build the "namespace:localName" key of the top element
            String mName = null;
            if ( elem != null )
            {
                XMLName elemName = elem.getName();
                
                mName = elemName.getNamespaceUri();

                // A null namespace gives a key with a leading colon, ":getQuote"; an empty Body
                // gives ":" below.
                if ( mName == null )
                    mName = new StringBuffer().
                        append( ":" ).
                        append( elemName.getLocalName() ).toString();
                else
                    mName = new StringBuffer().
                        append( mName ).
                        append( ':' ).
                        append( elemName.getLocalName() ).toString();
            }
            else
            {
                mName = ":";
            }

            // The resolved dispatch class must be a JwsDispClass; methods are looked up by input
            // message key and protocol.
            JwsDispClass dc = (JwsDispClass) resolveDispClass();

            XmlDispMethod dispMethod = dc.getDispMethodByInputMessageAndProtocol( mName, protocol );

            // No match for the key, including the ":" of an empty Body, is a validation error
            // naming the key.
            if ( dispMethod == null )
            {
                throw new RequestValidationException( new StringBuffer().
                    append( "Could not resolve method with element '" ).
                    append( mName ).
                    append( "' as top element." ).toString() );
            }

            substream.close();

            // The override also stores the method in the wrapped XmlRequest.
            setDispMethod( dispMethod );
        }
        else
        {
            throw new RequestValidationException ( 
                "Invalid SOAP messsage, Body element not found.");
        }
    }

    /**
     * Returns true when there is no chain or the chain ran to its end. It returns false when the
     * chain pivots, meaning a handler stopped processing and formed its own response. _isPivot is
     * reset on each call and, for a fault, the fault detail or string is logged.
     */
    private boolean applyHandlerChain( WlwHandlerChain hc, WLMessageContext mc )
        throws SOAPException
    {
        _isPivot = false;
        if ( hc != null ) // if we have handlers
        {
            // force the correct message impl
            SAAJUtil.ensureSOAPMessageImpl( mc );

            boolean ranToEnd = true;

            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "applying inbound request handler chains", new Object[] {} ) );
                _log.debug( msgText );
            }

            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( 
                        MessageFormat.format( "request before handler chains {0}", new Object[] { SAAJUtil.SOAPMessage2StringNoThrow( mc.getMessage() ) } ) );
                _log.debug( msgText );
            }

            // The chain may rewrite the message in the context; the return value reports whether
            // it ran to the end.
            ranToEnd = hc.handleRequest( mc );

            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( 
                        MessageFormat.format( "request after handler chains {0}", new Object[] {
                        SAAJUtil.SOAPMessage2StringNoThrow( mc.getMessage() ) } ) );
                _log.debug( msgText );
            }

            // Captured whether or not the chain pivoted, so the log shows what the handlers left.
            if ( isLoggedRequest() )
            {
                _postHandlerRequest = SAAJUtil.SOAPMessage2StringNoThrow( mc.getMessage() );
            }

            if (!ranToEnd)  // we've pivoted
            {
                _isPivot = true;
                // A fault is logged only if the context reports one and the body actually holds a
                // SOAPFault.
                if (mc.hasFault())
                {
                    if ( mc.getMessage().getSOAPPart().getEnvelope().getBody().hasFault() )
                    {
                        SOAPFault fault = mc.getMessage().getSOAPPart().getEnvelope().getBody().getFault();
                        // Prefers the detail's text and falls back to the fault string when there
                        // is no detail.
                        String faultDetailAsString = ( fault.getDetail() != null )
                            ? fault.getDetail().toString() : fault.getFaultString();
                        if ( _log.isInfoEnabled() )
                        {
                            String msgText = 
                                Wiki.wikiToPlainText(
                                    MessageFormat.format( "Failure occured during request handler invocation detailString = {0}", new Object[] { faultDetailAsString } ) );
                            _log.info( msgText );
                        }

                        if ( isLoggedRequest() )
                        {
                            String title = Resources.getString("knex_1813557430");
                            // Ensures a log record exists before adding the fault entry.
                            if (getLogInfo() == null)
                            {
                                logRequest();
                            }
                            addEntry(title, faultDetailAsString, true);
                        }
                    }
                }
                else
                {
                    if ( _log.isDebugEnabled() )
                    {
                        String msgText = 
                            Wiki.wikiToPlainText( MessageFormat.format( "handler pivoted", new Object[] {} ) );
                        _log.debug( msgText );
                    }
                }
            }
        }

        return ( ! _isPivot );
    }

    /**
     * True after a handler pivoted; the constructor then returned without reading headers or
     * resolving the method from the rewritten body.
     */
    public boolean isPivoted ()
    {
        return _isPivot;
    }

    /**
     * A callback control id takes the JCX's callback policy; otherwise a JWS primary class gives
     * the service policy, and any other type only logs a warning. A found policy is kept for the
     * response. If it has an inbound section, the SOAP part is verified, replaced by the verified
     * stream, and the subject and recipient certificate are recorded.
     */
    private void applyWSSEPolicy(String controlId, WLMessageContext mc)
        throws
        RequestValidationException,
        SOAPException,
        IOException
    {
        DispFile dispFile = getDispFile();

        JwsDispClass jwsDispClass = null;

        WsSecurityPolicyDocument policyDoc = null;

        // get the disp class for the primary component in the file
        DispClass dispClass = dispFile.getPrimaryDispClass();

        // A control id means a service callback, so the policy belongs to the control, not the
        // primary class.
        if ( controlId != null )
        {
            // if this is a service-callback, get the policy from the controlling
            // JCX
            DispControl dispControl = dispClass.getDispControl( controlId );
            // The control for the id must resolve to a JcxDispClass, or the cast fails.
            JcxDispClass jcxDispClass = (JcxDispClass) dispControl.getControlDispClass();
            String qualifiedName = jcxDispClass.getQualifiedName();

            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "checking for ws-security-callback policy in {0}", new Object[] { qualifiedName } ) );
                _log.debug( msgText );
            }

            // Null when the JCX defines no callback policy, which ends the method below.
            policyDoc = jcxDispClass.getWsSecurityPolicyForCallback();

            if ( policyDoc != null )
            {
                if ( _log.isDebugEnabled() )
                {
                    _log.debug( new StringBuffer().
                        append( "ws-security-callback policy in " ).
                        append( qualifiedName ).
                        append( " ::" ).toString() );
                    _log.debug( policyDoc.xmlText( new XmlOptions().setSavePrettyPrint() ) );
                }
            }
        }
        else if ( dispClass instanceof JwsDispClass )
        {
            // if there's no controlId, check if the dispClass is a
            // JWS, if so, get the service policy from the JWS
            jwsDispClass = (JwsDispClass) dispClass;
            String qualifiedName = jwsDispClass.getQualifiedName();

            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "checking for ws-security-service policy in {0}", new Object[] { qualifiedName } ) );
                _log.debug( msgText );
            }

            // Null when the JWS defines no service policy.
            policyDoc = jwsDispClass.getWsSecurityPolicyForService();

            if ( policyDoc != null )
            {
                if ( _log.isDebugEnabled() )
                {
                    _log.debug( new StringBuffer().
                        append( "ws-security-service policy in  " ).
                        append( qualifiedName ).
                        append( " ::" ).toString() );
                    _log.debug( policyDoc.xmlText( new XmlOptions().setSavePrettyPrint() ) );
                }
            }
        }
        else if ( _log.isWarnEnabled() )
        {
            // log a warning
            String msgText = 
                Wiki.wikiToPlainText(
                    MessageFormat.format( "Checking for Policy on unexpected component type: {0}",
                    new Object[] { dispClass.getQualifiedName() } ) );
            _log.warn( msgText );
        }


        // Without a document there is no response policy and no inbound verification.
        if ( policyDoc == null )
            return;

        // This contains the policy we will use to build the response.
        _wsseResponsePolicy = policyDoc;

        if ( _log.isDebugEnabled() )
        {
            String msgText = 
                Wiki.wikiToPlainText( MessageFormat.format( "checking for policy", new Object[] {} ) );
            _log.debug( msgText );
        }

        WsSecurityPolicyDocument.WsSecurityPolicy policy = policyDoc.getWsSecurityPolicy();

        // A document without a policy element leaves the response policy set but verifies nothing.
        if ( policy == null )
            return;

        if ( _log.isDebugEnabled() )
        {
            String msgText = 
                Wiki.wikiToPlainText( MessageFormat.format( "Policy found checking for InboundPolicy", new Object[] {} ) );
            _log.debug( msgText );
        }

        // Without an inbound policy no inbound handler is needed.
        WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn inboundPolicy =
            policy.getWsSecurityIn();

        // No inbound section means the request is accepted without verification.
        if ( inboundPolicy == null )
            return;

        WLWInboundWSSE inboundHandler = null;

        // Get the WLWInboundWSSE from the WLWWSSecurityHandlerFactory
        inboundHandler =
            WLWWSSecurityHandlerFactory.getInboundHandler();

        if ( _log.isDebugEnabled() )
        {
            _log.debug( "Inbound Request Policy ::" );
            _log.debug( inboundPolicy.xmlText( new XmlOptions().setSavePrettyPrint() ) );

            // Failure to render the request for the debug log is logged and does not stop
            // verification.
            try
            {
                String request = SAAJUtil.SOAPPart2String( mc.getMessage() );
                _log.debug( "SECURE Inbound Request :: " );
                _log.debug( request );
            }
            catch ( Exception e )
            {
                if ( _log.isErrorEnabled() )
                {
                    String msgText = 
                        Wiki.wikiToPlainText( MessageFormat.format( "Unexpected exceptoin logging a request", new Object[] {} ) );
                    _log.error( msgText, e );
                }
            }
        }

        // Verification reads a stream built from the current SOAP part, not the constructor's
        // stream argument.
        XMLInputStream stream =
            SAAJUtil.SOAPPart2XMLInputStream_REALLY_SLOW( mc.getMessage() );

        WLWWSSEResult wsseResult =
            inboundHandler.verifySecurity( stream, policyDoc );

        // The verified stream replaces the SOAP part, so every later reread, handler and log sees
        // the verified content.
        stream = wsseResult.removeWsseVerifiedStream();

        SAAJUtil.updateSOAPPart(mc.getMessage(), stream);
        
        AuthenticatedSubject subject = 
            wsseResult.getAuthenticatedSubject();

        // The subject is replaced only when it carries at least one principal.
        if ( subject != null && ! subject.getPrincipals().isEmpty() )
        {
            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "WSSE Setting Subject {0}", new Object[] { subject } ) );
                _log.debug( msgText );
            }

            setSubject( subject );
        }

        // Recorded for the response, which receives it through getRecipientCertificate in
        // _createResponse.
        setRecipientCertificate( wsseResult.getEncryptionCertificate() );
    }


    /**
     * Handlers belong to the primary class, or to the named control's class when the request is a
     * callback.
     */
    protected DispClass getDispClassForHandlers( String controlID )
    {
        DispClass dc = getDispFile().getPrimaryDispClass();
        if ( controlID != null )
        {
            DispControl dispCtrl = dc.getDispControl(controlID);
            dc = dispCtrl.getControlDispClass();
        }
        return dc;
    }

    /**
     * Fetches the chain once and caches it. A callback asks for the "jc" chain and any other
     * request for the "jws" chain. JWS and JCX classes are both supported, and any other class
     * yields no chain, asserting when assertions are enabled.
     */
    private WlwHandlerChain ensureUserHandlerChain(String controlID)
    {
        if (_userHandlerChain != null)
        {
            return _userHandlerChain;
        }
        WlwHandlerChain hc = null;

        DispClass dc = getDispClassForHandlers( controlID );

        boolean isCallback = ( controlID != null );

        String prefix = isCallback ? "jc" : "jws";

        if (dc instanceof JwsDispClass)
        {
            hc = ((JwsDispClass) dc).getHandlerChain(prefix, isCallback);
        }
        else if (dc instanceof JcxDispClass)
        {
            hc = ((JcxDispClass) dc).getHandlerChain(prefix, isCallback);
        }
        else
        {
            assert false : "Unexpected DispClass Type";
        }

        _userHandlerChain = hc;
        return hc;
    }

    /**
     * Reads a substream in strict order: Envelope, then its first child as Header, then its first
     * entry as a conversation CallbackHeader, then that entry's conversationID text. Any mismatch
     * returns null, and an id that does not parse also returns null. Stream errors become
     * RequestValidationException, and close errors are only logged.
     */
    private String getControlIdForInboundCallback(XMLInputStream stream)
        throws RequestValidationException
    {
        String controlID = null;

        // peek at the CallbackHeader through a substream of the incoming stream.

        XMLInputStream substream = null;

        try
        {
            // Moves the caller's stream to the first element without consuming it; the constructor
            // does not read this stream again.
            stream.skip(XMLEvent.START_ELEMENT);// move to first elem
            substream = stream.getSubStream();
            StartElement elem = (StartElement)substream.next(); // get past the current element
            XMLName name = elem.getName();
            if (name != null
                && "Envelope".equals(name.getLocalName())
                && getSoapEnvelopeUri().equals(name.getNamespaceUri()))
            {
                substream.skip(XMLEvent.START_ELEMENT);
                elem = (StartElement)substream.next();
                name = elem.getName();

                if ("Header".equals(name.getLocalName())
                    && getSoapEnvelopeUri().equals(name.getNamespaceUri()))
                {
                    substream.skip(XMLEvent.START_ELEMENT);
                    elem = (StartElement)substream.next();
                    name = elem.getName();

                    if ("CallbackHeader".equals(name.getLocalName())
                        && "http://www.openuri.org/2002/04/soap/conversation/".equals(name.getNamespaceUri()))
                    {
                        substream.skip(XMLEvent.START_ELEMENT);
                        elem = (StartElement)substream.next();
                        name = elem.getName();

                        if ("conversationID".equals(name.getLocalName()))
                        {
                            // The id is taken from the first character data after the
                            // conversationID start and trimmed, e.g. " ab " becomes "ab".
                            substream.skip(XMLEvent.CHARACTER_DATA);
                            CharacterData cid = (CharacterData)substream.next();
                            String echoedID = cid.getContent().trim();

                            controlID = ServiceControlHelper.getControlIDFromComplexID(echoedID);
                        }
                    }
                }
            }
        }
        catch (XMLStreamException xmlse)
        {
            if ( _log.isDebugEnabled() )
            {
                String msgText = 
                    Wiki.wikiToPlainText( MessageFormat.format( "Error parsing SOAP payload", new Object[] {} ) );
                _log.debug( msgText, xmlse );
            }
            throw new RequestValidationException( "Error parsing SOAP payload.", xmlse );
        }
        catch (ServiceControlHelper.InvalidIdException ie)
        {
            // no id to set...
        }
        finally
        {
            if (substream != null)
            {
                try
                {
                    substream.close();
                }
                catch (XMLStreamException xmlse)
                {
                    if (_log.isDebugEnabled())
                    {
                        String msgText = 
                            Wiki.wikiToPlainText( MessageFormat.format( "Error Closing substream", new Object[] {} ) );
                        _log.debug( msgText, xmlse );
                    }
                }
            }
        }

        return controlID;
    }

    /**
     * Stores the headers merged into a single Header element for this request's SOAP version; null
     * input stores null.
     */
    public void setOutputHeaders( Element[] outputHeaders )
    {
        if ( _log.isDebugEnabled() )
        {
            String msgText = 
                Wiki.wikiToPlainText( MessageFormat.format( "Setting output headers: {0}", new Object[] { outputHeaders } ) );
            _log.debug( msgText );
        }
        _outputHeaders = arrangeHeaders( outputHeaders, getProtocol() );
    }

    /**
     * Merges elements into one Header in the 1.1 or 1.2 envelope namespace. A given Header
     * contributes its attributes and children; any other element is copied whole as a child. Null
     * entries are skipped. Returns null for null input, an empty array if every entry is null,
     * otherwise one element. For [ConvHeader, null, soap:Header holding X], the result holds
     * ConvHeader and X.
     */
    public static Element[] arrangeHeaders( Element[] headers, Protocol protocol )
    {
        if (headers == null)
        {
            return null;
        }

        // Chosen from Protocol.isSoap12, so a Header in the other version's namespace is treated
        // as an ordinary element and nested.
        String uri = Protocol.isSoap12(protocol) 
            ? Namespace.SOAP12_ENVELOPE
            : "http://schemas.xmlsoap.org/soap/envelope/";

        XmlObject xo = null;
        XmlCursor cxo = null;
        XmlCursor headerCursor = null;

        for ( int i = 0; i < headers.length; i++ )
        {
            if ( headers[ i ] != null )
            {
                // The merged Header is created lazily at the first non-null entry; this is what
                // yields an empty array when all entries are null.
                if ( xo == null )
                {
                    xo = XmlObject.Factory.newInstance();
                    cxo = xo.newCursor();
                    cxo.toNextToken();
                    cxo.beginElement( "Header", uri );
                    headerCursor = cxo.newCursor();
                }

                if ( "Header".equals( headers[ i ].getLocalName() ) && uri.equals( headers[ i ].getNamespaceURI() ) )
                {
                    try
                    {
                        XmlObject xo2 = XmlObject.Factory.parse( headers[ i ] );
                        XmlCursor cxo2 = xo2.newCursor();
                        // The parsed document's root must be the Header itself; if not, nothing
                        // from this entry is copied.
                        if ( cxo2.toChild( new QName( uri, "Header" ) ) )
                        {
                            if ( cxo2.toFirstAttribute() )
                            {
                                do
                                {
                                    headerCursor.insertAttributeWithValue(
                                        cxo2.getName(), cxo2.getChars() );
                                }
                                while( cxo2.toNextAttribute() );
                            }

                            if ( cxo2.toFirstChild() )
                            {
                                do
                                {
                                    // Each child of the incoming Header is copied into the merged
                                    // Header at cxo.
                                    cxo2.copyXml( cxo );
                                }
                                while ( cxo2.toNextSibling() );

                            }
                            cxo2.dispose();
                        }
                    }
                    catch ( XmlException e )
                    {
                        // Parse failures surface as unchecked exceptions naming the element, since
                        // the method declares none.
                        throw new RuntimeException(
                            "Exception when parsing element: " + headers[ i ].getNodeName(), e );
                    }
                }
                else
                {
                    try
                    {
                        XmlObject xo2 = XmlObject.Factory.parse( headers[ i ] );
                        XmlCursor cxo2 = xo2.newCursor();

                        if ( headerCursor.isStart() )
                            headerCursor.toNextToken(); // move to text

                        if ( cxo2.toFirstAttribute() )
                        {
                            do
                            {
                                headerCursor.insertAttributeWithValue(
                                    cxo2.getName(), cxo2.getChars() );
                            }
                            while( cxo2.toNextAttribute() );
                        }

                        // From the document start, the first child is the element itself, so the
                        // whole element is copied under the merged Header.
                        if (cxo2.toFirstChild()) {
                            do {
                                cxo2.copyXml(cxo);
                            }
                            while (cxo2.toNextSibling());

                        }
                        cxo2.dispose();
                    }
                    catch ( XmlException e )
                    {
                        throw new RuntimeException(
                            "Exception when parsing element: " + headers[ i ].getNodeName(), e );
                    }
                }
            }
        }

        // Length 1 exactly when some entry was non-null.
        Element[] result = new Element[ (xo != null) ? 1 : 0 ];

        // newDomNode returns a document node; its first child is the merged Header element.
        if ( xo != null )
            result[ 0 ] = (Element)xo.newDomNode().getFirstChild();

        return result;
    }

    public Element[] getOutputHeaders()
    {
        return _outputHeaders;
    }

    /**
     * JMS_SOAP and JMS_SOAP12 requests get no SoapResponse. For the others, a return message whose
     * getSoapEncoding() is 1 gets an encoding namespace map and an encoding URI for the protocol's
     * SOAP version; otherwise both are null. The same state is passed in both cases.
     */
    public Response _createResponse()
        throws Exception
    {
        if ( _log.isDebugEnabled() )
        {
            String msgText = 
                Wiki.wikiToPlainText( MessageFormat.format( "Creating SoapResponse", new Object[] {} ) );
            _log.debug( msgText );
        }
        SoapResponse response;

        if ( getProtocol() != Protocol.JMS_SOAP &&
             getProtocol() != Protocol.JMS_SOAP12 )
        {
            XmlDispMethod dispMethod = (XmlDispMethod) getDispMethod();

            DispMessage dispMessage = null;

            // The method may be null, in which case no return message is consulted and the plain
            // branch is used.
            if ( dispMethod != null )
            {
                dispMessage = dispMethod.getReturnMessage();
            }

            if ( dispMessage != null &&
                dispMessage.getSoapEncoding() == 1 )
            {
                // Maps the SOAP 1.1 encoding URI to the SOAP-ENC prefix for the response.
                HashMap nss = new HashMap();
                nss.put( "http://schemas.xmlsoap.org/soap/encoding/", "SOAP-ENC" );

                String encoding = Protocol.isSoap12( getProtocol() ) ?
                    Namespace.SOAP12_ENCODING : "http://schemas.xmlsoap.org/soap/encoding/";

                response = new SoapResponse( dispMethod, nss, encoding,
                    _outputHeaders, getProtocol(), _messageContext, _userHandlerChain, _wsseResponsePolicy, getRecipientCertificate(), _isPivot );
            }
            else
            {
                response = new SoapResponse( dispMethod, null, null,
                    _outputHeaders, getProtocol(), _messageContext, _userHandlerChain, _wsseResponsePolicy, getRecipientCertificate(), _isPivot );
            }
        }
        else
        {
            response = null;
        }
        return response;
    }

    /**
     * This method reads XML events from the stream passed in and returns
     * the value of any XML CHARACTER_DATA events encountered as a single
     * trimmed String.
     *
     * For example, if any of the following XML fragments are encountered,
     * this method would return "foo bar":
     * <br>
     * <code>&lt;childElement&gt;foo bar&lt;/childElement&gt;</code><br>
     * <code>&lt;childElement&gt;foo bar&lt;!--invisible comment--&gt;&lt;/childElement&gt;</code><br>
     *
     * Reading stops just after the first end element encountered.
     */
    private String getTextValue( XMLInputStream stream )
        throws XMLStreamException
    {
        // Collects character data from nested elements too until the first end element at any
        // depth, which it consumes; returns "" when there is no text.
        StringBuffer textValue = new StringBuffer();
        while ( stream.hasNext() )
        {
            XMLEvent end = stream.next(); 
            if ( end.getType() == XMLEvent.CHARACTER_DATA )
            {
                CharacterData cdata = (CharacterData)end;
                textValue.append( cdata.getContent() );
            }
            if ( end.getType() == XMLEvent.END_ELEMENT )
                break;
        }

        return textValue.toString().trim();
    }

    /**
     * Only HTTP_SOAP12 and JMS_SOAP12 use the 1.2 envelope namespace; every other protocol uses
     * the 1.1 namespace.
     */
    private String getSoapEnvelopeUri()
    {
        if ( getProtocol() == Protocol.HTTP_SOAP12 ||
             getProtocol() == Protocol.JMS_SOAP12 )
        {
            return Namespace.SOAP12_ENVELOPE;
        }
        return "http://schemas.xmlsoap.org/soap/envelope/";
    }

    /**
     * Keeps the wrapped request's method equal to this one, which validateTarget reads.
     */
    public void setDispMethod( DispMethod m )
    {
        super.setDispMethod( m );
        _xmlRequest.setDispMethod( m );
    }

    /**
     * Drops the argument stream, so resolveArgs must already have run.
     */
    public void release()
    {
        _xmlRequest.release();
        _stream = null;
    }

    /**
     * Builds the log record once and returns the cached one after that. It is named after the
     * method, prefixed with the control id for callbacks, or "Unknown method" if unresolved. A log
     * id is assigned when none is set. Multipart/related messages log the SOAP part and each
     * attachment separately; others log the wrapped request's format.
     */
    public LogInfo logRequest()
    {
        if (getLogInfo() != null)
        {
            return getLogInfo();
        }
        String logName = "Unknown method";
        ServiceHandleImpl service = getService();
        String controlID = service.getControlID();
        DispMethod dispMethod = getDispMethod();
        if (dispMethod != null)
        {
            if (controlID == null)
            {
                logName = dispMethod.getName();
            }
            else
            {
                logName = controlID + "." + dispMethod.getName();
            }
        }

        String msg;
        if (controlID == null)
        {
            msg = "Service Request " + logName;
        }
        else
        {
            msg = "External Service Callback " + logName;
        }

        // A negative id means none was assigned yet; a fresh one is drawn so the record has a
        // valid id.
        if (getLogID() < 0)
        {
            setLogID(LogInfo.nextLogID());
        }

        // The type letter is 'l' for a callback, which has a control id, and 'r' for a service
        // request.
        LogInfo logInfo = new LogInfo(getDispFile(), service, logName, (service.getControlID() == null) ? 'r' : 'l', getLogID());


        // for multipart/related messages log the SOAP part and each attachment separately
        String contentType = _xmlRequest.getContentType();
        // Case-insensitive substring test, so "Multipart/Related; boundary=x" also matches.
        if (contentType != null && contentType.toLowerCase().indexOf("multipart/related") != -1)
        {
            // The last argument flags the entry when the method is unresolved.
            logInfo.addEntry(msg, SAAJUtil.SOAPMessage2StringNoThrow(_messageContext.getMessage()), dispMethod == null);
            // get attachments...
            try
            {
                Iterator it = _messageContext.getMessage().getAttachments();
                while (it.hasNext())
                {
                    StringBuffer buffer = new StringBuffer();
                    AttachmentPart att = (AttachmentPart) it.next();
                    // Each attachment entry begins with its MIME headers, one "name = value" per
                    // line, then a blank line.
                    Iterator allHdrs = att.getAllMimeHeaders();
                    while (allHdrs.hasNext())
                    {
                        MimeHeader hdr = (MimeHeader)allHdrs.next();
                        buffer.append(hdr.getName() + " = " + hdr.getValue());
                        buffer.append('\n');
                    }
                    buffer.append('\n');
                    String logData = null;
                    Object content = null;
                    try
                    {
                        content = att.getContent();
                    }
                    catch (SOAPException se)
                    {
                        logData = "Couldn't read  SOAP attachment content:" + se;
                    }
                    if (content instanceof InputStream)
                    {
                        InputStream in = (InputStream)content;
                        if (null != in)
                        {
                            try
                            {
                                // Read as UTF-8 line by line with line breaks dropped, so "a\nb"
                                // is logged as "ab".
                                BufferedReader bufReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                                StringBuffer reqBuffer = new StringBuffer();
                                String line;
                                while ((line = bufReader.readLine()) != null)
                                {
                                    reqBuffer.append(line);
                                }
                                logData = reqBuffer.toString();
                            }
                            catch (IOException ioe)
                            {
                                logData = "Content cannot be displayed:" + ioe;
                            }
                        }
                    }
                    else if (content instanceof String)
                    {
                        logData = (String)content;
                    }
                    else
                    {
                        logData = "Content cannnot be displayed";
                    }
                    buffer.append(logData);
                    logInfo.addEntry(msg + " (SOAP Attachment)", buffer.toString(), dispMethod == null);
                }
            } catch (Exception e)
            {
                // A failure while reading attachments adds one flagged entry and stops logging the
                // remaining attachments.
                logInfo.addEntry(msg + " Unexpected logging Exception", e.toString(), true);
            } catch (Throwable t)
            {
            }

        }
        else
        {
            // Non-multipart requests log whatever format the wrapped request provides.
            logInfo.addEntry(msg, getLogFormat(), dispMethod == null);
        }
        return logInfo;
    }

    public String getLogFormat()
    {
        return _xmlRequest.getLogFormat();
    }

    /**
     * Null if a handler pivoted before the header pass.
     */
    public Element[] getHeaders()
    {
        return _headers;
    }

    /**
     * The live set, not a copy.
     */
    public Set getProcessedHeaders()
    {
        return _processedHeaders;
    }

    static final long serialVersionUID = 1L;
}
