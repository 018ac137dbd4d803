/*
 * Turns the SOAP message returned by a remote Web Service call into a Response that holds either a
 * return value or a fault, plus the response's header elements. The main constructor first runs
 * inbound WS-Security verification (applyWsse) and then the user handler chain
 * (applyHandlerChain). Either step may rewrite the message held in msgContext. Only after both
 * does the constructor walk the message as an XMLInputStream: the Envelope, any Header elements,
 * then the Body. A Fault as the first child of Body becomes a SoapFault; otherwise the Body is
 * unmarshalled by the return DispMessage. The helpers read _isLogging and, when logging is on,
 * refresh the captured _responseBody text.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Namespace;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.soap.handlers.WlwHandlerChain;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.runtime.jws.wssecurity.WLWWSSecurityHandlerFactory;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;
import com.bea.wlw.runtime.jws.wssecurity.inbound.WLWInboundWSSE;
import com.bea.wlw.runtime.jws.wssecurity.inbound.WLWWSSEResult;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xmlsoap.schemas.soap.envelope.Fault;
import org.xmlsoap.schemas.soap.envelope.FaultDocument;

import weblogic.apache.xerces.dom.DocumentImpl;
import weblogic.webservice.WLMessageContext;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

//The SoapResponse class parses the incoming SOAP message far enough
//to know whether a Fault occurred.  If it did, a SoapFault is built
//from it.  Otherwise the body is handed to deserialization to extract
//the return value; if deserialization throws an exception, a SoapFault
//is built from that exception.

/**
 **********************************************************************
	 * Response to a call of a remote Web Service.  Holds the return value
	 * or the fault, and the SOAP header elements that came with the
	 * response, available through <code>getHeaders()</code>.
**********************************************************************/
public class SoapResponse implements Response
{

    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.jws.call.SoapResponse");

    /**
     * Placeholder kept in _responseBody when the message text was never captured, so toString and
     * parse faults show this text instead of the XML.
     */
    public static final String STREAMED_RESPONSE = "<streamed response>";

    /**
     * Set from a received Fault element, an unmarshalling exception, a stream parse error, or the
     * fault-only constructor; non-null means faultOccurred returns true.
     */
    private SoapFault _soapFault = null;
    /**
     * First unmarshalled result; null when there was a fault, no return message, or no results.
     */
    private Object _retValue = null;
    private String _responseBody = STREAMED_RESPONSE;

    /**
     * One DOM element per SOAP Header in the response; empty when there were none, and null for a
     * response built by the fault-only constructor.
     */
    private Element [] _headers;

    /**
     * Whether the current dispatch file logs; decided once in the constructor, before the helpers
     * read it.
     */
    private boolean _isLogging;
 

    /**
     * Applies WSSE and the user handler chain to the response message,
     * then reads its headers and either its fault or its return value.
     *@see					com.bea.wlw.runtime.core.dispatcher.DispMessage
     **/
    SoapResponse(
        WLMessageContext msgContext,
        DispMessage returnMessage, // may be null
        WlwHandlerChain userHandlerChain,
        WsSecurityPolicyDocument wssePolicy,
        Protocol protocol,
        boolean faultExpected
        )
        throws Exception
    {
        WlwThreadContext c = WlwThreadContext.getContext();
        // Without a thread context, logging is off.
        _isLogging  =
        	(c != null)? (c.getDispFile().isLogging()) : false;

        // Serializing the message costs time, so the text is kept only when a fault is expected or
        // logging needs it; otherwise _responseBody stays STREAMED_RESPONSE.
        if (faultExpected || _isLogging)
        {
            SOAPMessage msg = msgContext.getMessage();
            // the response body is only really needed in case of an exception (or to log the xml)
            _responseBody = SAAJUtil.SOAPPart2String(msg);
            if (_log.isDebugEnabled())
            {
                String msg2 = MessageFormat.format("responseBody before handlers ={0}",
                                                   new Object[] {_responseBody});
                msg2 = Wiki.wikiToPlainText( msg2 );
                _log.debug(msg2);
            }
        }

        try
        {
            /// apply WSSE        
            applyWsse( wssePolicy, msgContext );

            // WSSE runs first, so the handlers see the message after its SOAP part was replaced by
            // the verified stream. A false result means a handler stopped the chain before its
            // end.
            if ( !applyHandlerChain(userHandlerChain, msgContext) )
            {
                if (_log.isDebugEnabled())
                {
                    String msg = MessageFormat.format("handler chain pivot in inbound response",
                                                      new Object[0]);
                    msg = Wiki.wikiToPlainText( msg );
                    _log.debug(msg);
                }
                if (msgContext.hasFault())
                {
                    // A chain that pivoted on a fault is destroyed and not returned to the pool.
                    userHandlerChain.destroy();
                    userHandlerChain = null;
                }
            }
            // A chain that ran to its end, or that stopped without a fault, goes back to the pool;
            // when no chain was given there is nothing to return.
            if (userHandlerChain != null)
            {
                userHandlerChain.returnToPool();
            }
            
            // convert to an XMLInputStream (BEA and WLW APIs)
            SOAPMessage msg = msgContext.getMessage();
            // The message is fetched again at this point because WSSE or the handlers may have
            // replaced its SOAP part.
            XMLInputStream stream = SAAJUtil.SOAPPart2XMLInputStream(msg);

            // look for Envelope, Header, Body, etc.
            // ignore other stuff (whitespace, comments)
            // skip to the first element (2 is the start element event type)
            boolean b = stream.skip(2);
            // An empty SOAP part, or one with no elements, fails here. This is not an
            // XMLStreamException, so it leaves the constructor instead of becoming a fault.
            if (!b)
            {
                throw new Exception( "Expected XML, but no elements found." );
            }
            // now we know it's an element, let's peek at it
            StartElement elem = (StartElement)stream.peek();
            XMLName name = elem.getName();
            
            String localName = name.getLocalName();
            // Envelope element
            boolean isEnvelope = "Envelope".length() == localName.length() && "Envelope".equals(localName);
            boolean isSoap11 = false;
            boolean isSoap12 = false;
            if (isEnvelope)
            {
                // The SOAP version comes from the Envelope namespace: the 1.1 literal or the 1.2
                // constant. Any other namespace leaves both flags false and ends in the exception
                // below.
                if( "http://schemas.xmlsoap.org/soap/envelope/".equals(name.getNamespaceUri()))
                {
                    isSoap11 = true;
                }
                else if( Namespace.SOAP12_ENVELOPE.equals(name.getNamespaceUri() ) )
                {
                    isSoap12 = true;                    
                }
            }
            if (isSoap11 || isSoap12)
            {
                // next() consumes the Envelope start, so the following skip(2) lands on its first
                // child rather than on the Envelope again.
                elem = (StartElement)stream.next();                                                       
                                    
            }
            else
            {
                elem = null;
            }
            if (elem == null)
            {
                throw new Exception("Envelope element not found or has bad namespace!");
            }
            // Collects the copied Header elements in document order.
            ArrayList hArray = new ArrayList();

            // Header element
            boolean hasElement = stream.skip(2);
            if (hasElement)
            {
                elem = (StartElement)stream.peek();
            }
            // Consumes each consecutive Header child of the Envelope, in either SOAP namespace.
            // The first element that is not such a Header, normally Body, ends the loop and stays
            // in elem.
            while (hasElement
                   && "Header".equals(elem.getName().getLocalName())
                   && (("http://schemas.xmlsoap.org/soap/envelope/".equals(elem.getName().getNamespaceUri())
                        || Namespace.SOAP12_ENVELOPE.equals( elem.getName().getNamespaceUri())) ) )
            {
                // glom up the contents into a DOM document
                Document doc = new DocumentImpl();
                // The output stream writes directly into doc, so after close its first child is
                // the copied Header element.
                XMLOutputStream out = XMLOutputStreamFactory.newInstance().newOutputStream(doc); 

                // copy all of the content of the subtree
                out.add(stream.getSubStream());  
                out.close();
                hArray.add(doc.getFirstChild());           
                // skip to the next element
                stream.skipElement();

                // advance to next start element
                hasElement = stream.skip(2);
                // When no further element exists, hasElement turns false, and the Body check below
                // then fails.
                if (hasElement)
                {
                    elem = (StartElement)stream.peek();
                }
            }
            this._headers = new Element[hArray.size()];
            // With a presized array, toArray fills it directly; zero headers give an empty array,
            // not null.
            this._headers = (Element[]) hArray.toArray(_headers);
            // Body element
            hasElement = stream.skip(2);
            // isBody tests elem, which is the element last peeked: the one that ended the header
            // loop, or the Envelope's first child when no Header came first.
            boolean isBody = 
                ("Body".equals(elem.getName().getLocalName())
                 &&(("http://schemas.xmlsoap.org/soap/envelope/".equals(elem.getName().getNamespaceUri()) 
                    || Namespace.SOAP12_ENVELOPE.equals(elem.getName().getNamespaceUri())) ));
            if (hasElement && isBody)
            {
                // look for Fault
                XMLInputStream substream = stream.getSubStream();
                // The substream starts at Body itself, so next() consumes the Body start and
                // skip(2) moves to Body's first child element, if there is one; an empty Body goes
                // on to unmarshalling.
                StartElement sniff = (StartElement) substream.next();
                if (substream.skip(2))
                {
                    sniff = (StartElement)substream.peek();
                    // Only a Fault that is the first child of Body counts; a Fault nested deeper
                    // is left to the unmarshaller.
                    if ("Fault".equals(sniff.getName().getLocalName())
                        &&(("http://schemas.xmlsoap.org/soap/envelope/".equals(sniff.getName().getNamespaceUri()))
                           || Namespace.SOAP12_ENVELOPE.equals( sniff.getName().getNamespaceUri()) ))
                    {
                        com.bea.control.SoapFault receivedSoapFault =
                            null;
                        // The fault is parsed with the schema of the protocol the call used, not
                        // the namespace on the Fault element. For example, a 1.2-namespace Fault
                        // returned to a SOAP 1.1 call is still parsed as a 1.1 FaultDocument.
                        if (Protocol.isSoap11(protocol)) //check to see if originally called in 1.1 mode.
                        {                                          
                        Fault fault = FaultDocument.Factory.parse(substream.getSubStream()).getFault();
                            receivedSoapFault = new com.bea.control.SoapFault(fault); 
                        } 
                        else //soap 1.2 mode
                        {
                        com.bea.xml.wsschema.soap12Env.Fault fault12 = com.bea.xml.wsschema.soap12Env.FaultDocument.Factory.parse(substream.getSubStream()).getFault();
                            receivedSoapFault = new com.bea.control.SoapFault(fault12);
                        }
                        
                        // The received control fault is wrapped in this package's SoapFault,
                        // together with the protocol.
                        _soapFault =  new SoapFault(receivedSoapFault, protocol);

                    }
                }
                substream.close();

                // if no fault, try to deserialize
                if (_soapFault == null)
                {
                    // Any exception from unmarshalling or from the debug logging becomes a fault
                    // in the catch below rather than being thrown, so a body that cannot be read
                    // gives faultOccurred true.
                    try
                    {
                        // unmarshalXml reads from the outer stream, not the closed substream. With
                        // no return message, nothing is unmarshalled and _retValue stays null.
                        Object [] retResults =
                            ( returnMessage != null ) ?
                                returnMessage.unmarshalXml(stream, msg, protocol, true) :
                                null;

                        if (retResults != null && retResults.length > 0)
                        {
                            // only the first result is kept as the return value
                            _retValue = retResults[0];
                        }
                        if (_log.isDebugEnabled())
                        {
                            String cls = (_retValue != null) ? _retValue.getClass().getName() : "null";
                            String msg2 = MessageFormat.format("retValue type= {0} value={1}", new Object[] {cls, _retValue});
                            msg2 = Wiki.wikiToPlainText( msg2 );
                            _log.debug(msg2);
                        }
                    }
                    catch (Exception e)
                    {
                        // if exception, set as a probable fault.
                        _soapFault = new SoapFault(e, protocol);
                    }
                }
            }
            else
            {
                // A missing Body, or one in another namespace, is thrown to the caller rather than
                // recorded as a fault.
                throw new Exception("Body element not found or has bad namespace!");
            }            
        }
        catch (XMLStreamException xse)
        {
            // Only stream parse errors become a fault here. Its text carries _responseBody, which
            // is the placeholder unless the body was captured above or by a helper.
            _soapFault = new SoapFault("Unable to parse SOAP response", xse.getMessage(), _responseBody, protocol);
        }
    } // constructor (WLMessageContext)

    /**
     * Builds a response that only carries a fault made elsewhere; headers and return value stay
     * null, and toString gives the placeholder.
     */
    SoapResponse(SoapFault soapFault)
    {
        _soapFault = soapFault;

    } // constructor (SoapFault)

    //-------------------------------------------------------------------------
    // com.bea.wlw.runtime.core.call.Response interface methods

    public boolean faultOccurred( )
    {
        // True for a received Fault, failed unmarshalling, a parse error, or a fault passed to the
        // second constructor.
        return _soapFault != null;
    }
    
    public String toString()
    {
        // Either the captured message text or STREAMED_RESPONSE.
        return _responseBody;
    }

    public com.bea.wlw.runtime.core.call.Fault getFault( )
    {
        return _soapFault;
    }

    public Object getReturnValue( )
    {
        return _retValue;
    }

    public Element [] getHeaders()
    {
        // Returns the stored array itself, not a copy.
        return _headers;
    }

    /**
     * Verifies the response against the policy and writes the verified stream back into the
     * message, so every later step sees the result. A null document, policy or inbound section
     * skips verification entirely.
     */
    private void applyWsse( WsSecurityPolicyDocument wssePolicy,
                            WLMessageContext mc )
    {
        if ( wssePolicy == null )
          return;
        
        WsSecurityPolicyDocument.WsSecurityPolicy policy = (WsSecurityPolicyDocument.WsSecurityPolicy)
                                                           wssePolicy.getWsSecurityPolicy();
        if (policy == null)
            return;
        WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn inboundPolicy = policy.getWsSecurityIn();

        if (inboundPolicy == null)
          return;

        if ( _log.isDebugEnabled() ) 
        {
            String msg = MessageFormat.format("Inbound Response Policy = {0}",
                                    new Object[] { inboundPolicy.xmlText() });
            msg = Wiki.wikiToPlainText( msg );
            _log.debug(msg);
        }

        try
        {
            WLWInboundWSSE inboundHandler = null;

            inboundHandler = WLWWSSecurityHandlerFactory.getInboundHandler();

            if (_log.isDebugEnabled())
            {
                String msg = MessageFormat.format("Verifying Response Data for WSSE",
                                                   new Object[0]);
                msg = Wiki.wikiToPlainText( msg );
                _log.debug(msg);
            }
            
            // The pretty-printing is only for the log; a failure here is logged and verification
            // still goes ahead.
            if (_isLogging)
            {
            	_log.debug("Receiving Secure Response ::");
            	try {
            	String response = SAAJUtil.SOAPPart2String(mc.getMessage());
            	response = XmlObject.Factory.parse(response).xmlText(
            			new XmlOptions().setSavePrettyPrint());
            	_log.debug(response);
            	}
            	catch (Exception xmle)
            	{
            		if (_log.isErrorEnabled())
            		{
            			String msg1 = MessageFormat.format("Unexpected Exception logging message", new Object[0]);
            			msg1 = Wiki.wikiToPlainText( msg1 );
            			_log.error(msg1, xmle);
            		}
            	}
            }
           
            // Verification reads its own stream over the whole message, separate from the parse
            // the constructor does later.
            XMLInputStream stream = SAAJUtil.SOAPPart2XMLInputStream_REALLY_SLOW(mc.getMessage()); 
            WLWWSSEResult wsseResult = inboundHandler.verifySecurity( stream, wssePolicy );
            // The stream taken from the result replaces the SOAP part, which is why the
            // constructor fetches msgContext.getMessage() again afterwards.
            stream = wsseResult.removeWsseVerifiedStream();
            
            
            SAAJUtil.updateSOAPPart(mc.getMessage(), stream);
            if (_isLogging)
            {
            	// When logging, the captured body is replaced with the text after verification.
            	_responseBody    = SAAJUtil.SOAPPart2String(mc.getMessage());
            	_log.debug("Secure Response After applying WSSE ::");
            	try {
            	String response = XmlObject.Factory.parse(_responseBody).xmlText(
                        new XmlOptions().setSavePrettyPrint());
                _log.debug(response);
            	}
            	catch (XmlException xmle)
            	{
            		if (_log.isErrorEnabled())
            		{
            			String msg1 = MessageFormat.format("Unexpected Exception logging message {0}", new Object[] {_responseBody});
            			msg1 = Wiki.wikiToPlainText( msg1 );
                        _log.error(msg1,xmle);
            		}
            	}
            }
        }
        catch ( XMLStreamException xmlse )
        {
            // Stream, I/O and SAAJ errors are rethrown wrapped in WLWWSSEException.
            throw new WLWWSSEException( xmlse );

        }
        catch ( IOException ioe )
        {
            throw new WLWWSSEException( ioe );
        } catch (SOAPException soape)
        {
            throw new WLWWSSEException( soape );
        }
    }
    
    
    private Request getRequest()
    {
        // Looked up from the thread context on each call rather than stored.
        Request r = WlwThreadContext.getContext().getRequest();
        return r;
    }
    
    /**
     * Runs the response handlers over the message and returns what handleResponse returns: true
     * when the chain ran to its end, and also true when no chain is given. For a logged request it
     * records the message before and after the run, and on a fault it records the fault detail.
     */
    protected boolean applyHandlerChain(WlwHandlerChain hc, WLMessageContext mc)
            throws XMLStreamException
    {
        boolean ranToEnd = true;
        if (hc != null)
        {
            if (_log.isDebugEnabled())
            {
                String msg = MessageFormat.format("applying inbound response handler chains", new Object[0]);
                msg = Wiki.wikiToPlainText( msg );
                _log.debug(msg);
            }
            if (_log.isDebugEnabled())
            {
                String msg = MessageFormat.format("before handler chain: {0}",
                        new Object[] { SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage()) });
                msg = Wiki.wikiToPlainText( msg );
                _log.debug(msg);
            }
            // The message text is built only when the request is logged.
            if ( getRequest().isLoggedRequest() )
            {
                String title = null;
                title = Resources.getString("knex_1477878130");
                String s = SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage());
                getRequest().addEntry( title, s, false );
            }
            // Handlers may change the message in place; the entries made after this line show what
            // they left.
            ranToEnd = hc.handleResponse( mc );
        	
            if (_log.isDebugEnabled())
            {
                String msg = MessageFormat.format("after handler chain: {0}",
                        new Object[] { SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage()) });
                msg = Wiki.wikiToPlainText( msg );
                _log.debug(msg);
            }
            if ( getRequest().isLoggedRequest() )
            {
                String title = null;
                title = Resources.getString("knex_1314631136");
                String s = SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage());
                getRequest().addEntry( title, s, false );
            }
            if (mc.hasFault())
            {
                // record the fault detail in the request log
                try {
                    SOAPFault fault = mc.getMessage().getSOAPPart().getEnvelope().
                            getBody().getFault();
                    String faultDetailAsString = fault.getDetail().toString(); 
                    if (_log.isInfoEnabled())
                    {
                        String msg = MessageFormat.format("An excpetion occurred during request handler invocation.  detailString = {0}", new Object[] { faultDetailAsString });
                        msg = Wiki.wikiToPlainText( msg );
                        _log.info(msg);
                    }
                    String title = Resources.getString("knex_798502257");
                    // A request that is not yet logged is switched to logging, so the fault entry
                    // has somewhere to go.
                    if (getRequest().getLogInfo() == null)
                    	getRequest().logRequest();
                    getRequest().addEntry( title, faultDetailAsString, true );
                }
                catch (Exception e)
                {
                    // Any exception while reading or recording the fault, such as a fault with no
                    // detail element, is only logged, so the chain result is still returned.
                    if (_log.isErrorEnabled())
                    {
                        String msg = MessageFormat.format("unexpected exception occurred while logging message",
                                           new Object[0]);
                        msg = Wiki.wikiToPlainText( msg );
                        _log.error(msg,e);
                    }
                }
            }
            
            // Keeps _responseBody in step with what the handlers left in the message.
            if (_isLogging)
            {
            	try {
            		_responseBody    = SAAJUtil.SOAPPart2String(mc.getMessage());
            		}
            		catch (Exception ioe)
                    {
                    if (_log.isErrorEnabled())
                    {
                        String msg = MessageFormat.format("IOException occurred logging", new Object[0]);
                        msg = Wiki.wikiToPlainText( msg );
                        _log.error(msg,ioe);
                    }
                }
            }
        }
        return ranToEnd;
    }
}
