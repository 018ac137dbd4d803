/*
 * Buffers an incoming XML request and works out which request type should handle it. The
 * constructor reads the whole body into _buffer, which the debug dump and toString() then decode.
 * validateTarget() builds an XMLInputStream, either through SAAJ for multipart bodies or from a
 * static pool shared by every instance. It then reads the root element to pick the protocol and
 * hands the stream to a new SOAP or plain XML request. release() should follow validateTarget(),
 * because it is the only place a pooled stream goes back to the pool.
 */
package com.bea.wlw.runtime.jws.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.request.StreamRequest;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Namespace;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.runtime.jws.soap.SimpleSOAPMessageImpl;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;
import weblogic.xml.stream.util.RecyclingFactory;

/**
 * A request carrying an XML payload over HTTP or JMS.
 * <br>
 * validateTarget() determines whether the payload is SOAP 1.1, SOAP 1.2 or
 * plain XML and relays the request to the matching request type for
 * validation. This class never completes the other validation steps itself:
 * validateArgs(), resolveArgs() and resolveDispMethod() always throw
 * RequestValidationException.
 */
public class XmlRequest extends StreamRequest {
    static final long serialVersionUID = 1L;

    // the logging channel
    private static final Logger _log = 
        new InternalLogger("com.bea.wlw.runtime.jws.request.XmlRequest");

    /**
     * Raw SOAPAction value as given; validateTarget() strips surrounding quotes from a copy and
     * leaves this field unchanged.
     */
    private String _soapAction;

    /**
     * Chooses between the SAAJ multipart path and the pooled stream path; it may be null, which
     * selects the pooled path.
     */
    private String _contentType;
    
    /**
     * Static, so every XmlRequest draws streams from and returns them to this one pool.
     */
    private static RecyclingFactory _recyclingfactory = new RecyclingFactory();
    
    public XmlRequest(DispFile dispFile,
                      ServiceHandleImpl service,
                      Protocol protocol,
                      String contentType,
                      InputStream inputStream,
                      String soapAction) {
        super(dispFile, service, protocol, inputStream);
        _soapAction = soapAction;
        _contentType = contentType;
        // Must run before the debug block below, which decodes _buffer.
        readToBuffer();

        // Guarding here avoids building a String copy of the whole payload when debug logging is
        // off.
        if (_log.isDebugEnabled()) {
            try {
                String asUTF8 = new String(_buffer, "UTF-8");
                if (_log.isDebugEnabled()) {
                    String msg12 = 
                            Wiki.wikiToPlainText(MessageFormat.format("Complete request interpreted as UTF-8: {0}",
                                                                      new Object[] { asUTF8 }));
                    _log.debug(msg12);
                }
            } catch (UnsupportedEncodingException uee) {
                // Fallback that decodes the same bytes with the platform default charset and logs
                // them at warn level together with the exception.
                if (_log.isWarnEnabled()) {
                    String msg13 = 
                            Wiki.wikiToPlainText(MessageFormat.format("Unable to interpret request as UTF-8. Input stream bytes interpreted in platform default encoding follow: {0}",
                                                                      new Object[] { new String(_buffer) }));
                    _log.warn(msg13, uee);
                }
            }
        }
    }

    /**
     * Set only on the pooled path; release() uses it to tell a pooled stream from a SAAJ stream,
     * which is never added to the pool.
     */
    private transient XMLInputStream _recycledStream = null;
    /**
     * The full stream given to a SOAP request; a plain XML request receives the sub stream
     * instead.
     */
    protected transient XMLInputStream _stream = null;
    
    /**
     * Determines the actual request for this XML payload (SOAP or plain XML)
     * and returns it if it is pivoted, otherwise the result of its own
     * validateTarget().
     */
    public Request validateTarget() throws RequestValidationException {
        try {
            final DispFile dispFile = getDispFile();
            final ServiceHandleImpl service = getService();
            Request result = null;
            // build an XMLInputStream
            SOAPMessage soapMessage = null;
            // Case-insensitive substring test, so "Multipart/Related; type=text/xml" takes this
            // branch; _recycledStream stays null here.
            if (_contentType != null && _contentType.toLowerCase().indexOf("multipart/related") != -1) {
                soapMessage = SAAJUtil.inputStream2SOAPMessage(getInputStream(), _contentType);
                _stream = SAAJUtil.SOAPPart2XMLInputStream(soapMessage);
            } else {
                _recycledStream = _recyclingfactory.remove(getInputStream());
                _stream = _recycledStream;
                soapMessage = new SimpleSOAPMessageImpl(_stream);
            } 
            // The root element checks below read this sub stream, while the SOAP branch still
            // passes _stream itself on.
            XMLInputStream xmlis = _stream.getSubStream();
            // skip to the first start element
            boolean found = xmlis.skip(2);
            // An empty or element-free body is rejected here, before any cast to StartElement.
            if (!found) {
                throw new RequestValidationException("Expected XML, but no elements found.");
            }
            StartElement start = (StartElement)xmlis.peek();
            XMLName startName = start.getName();
            String ln = startName.getLocalName();
            // The length check is a quick reject before equals; for a root named "Body" (length 4)
            // it fails without comparing characters, and the result matches equals alone.
            boolean isEnvelope = "Envelope".length() == ln.length()  
                                                  && "Envelope".equals(ln);

            boolean isSoap11 = false, isSoap12 = false;
            // An Envelope in any other namespace, or a root with another name, leaves both flags
            // false and is treated as plain XML.
            if (isEnvelope) {
                if ("http://schemas.xmlsoap.org/soap/envelope/".equals(startName.getNamespaceUri())) {
                    isSoap11 = true;
                } else if (Namespace.SOAP12_ENVELOPE.equals(
                        startName.getNamespaceUri())) {
                    isSoap12 = true;
                }
            }
            
            // Determine the Protocol. We have three choices
            // XML, SOAP 1.1, or SOAP 1.2.
            Protocol protocol = null;
            if (isSoap11 || isSoap12) {
                // Scheme 1 maps to the HTTP protocols and 2 to the JMS protocols; any other scheme
                // leaves protocol null, and the request is still created with it.
                if (service.getScheme() == 1) {
                    if (isSoap11) {
                        protocol = Protocol.HTTP_SOAP;
                    } else {
                        protocol = Protocol.HTTP_SOAP12;
                    }
                } else if (service.getScheme() == 2) {
                    if (isSoap11) {
                        protocol = Protocol.JMS_SOAP;
                    } else {
                        protocol = Protocol.JMS_SOAP12;
                    }
                }

                // take out leading and trailing double quotes from the soap action
                String newSoapAction = _soapAction;
                if (_soapAction != null) {
                    // The length check keeps a lone quote from counting as both ends. "\"urn:a\""
                    // becomes "urn:a", "\"\"" becomes "", and a lone "\"" stays as it is.
                    if (_soapAction.length() > 1 && _soapAction.startsWith("\"") && _soapAction.endsWith("\"")) {
                        newSoapAction = _soapAction.substring(1, _soapAction.length() - 1);
                    }
                    // A value left empty, whether sent as "" or as "\"\"", is passed on as null,
                    // the same as a missing SOAPAction.
                    if (newSoapAction.length() == 0) {
                        newSoapAction = null;
                    }
                }
                // Goes through the protected factory below, so a subclass can supply its own
                // SoapRequest while this routing logic stays the same.
                result = createSoapRequest(dispFile, service, protocol, newSoapAction, this, _stream, soapMessage);
            } else { // not SOAP: plain XML
                if (service.getScheme() == 1) {
                    protocol = Protocol.HTTP_XML;
                } else if (service.getScheme() == 2) {
                    protocol = Protocol.JMS_XML;
                }    
                result = new MimeXmlRequest(dispFile, service, protocol, this, xmlis);
            }

            // A pivoted request is returned as it is; otherwise its own validateTarget() result is
            // returned, so the caller gets the final request from this one call.
            if (result.isPivoted()) {
                return result;
            } else {
                return result.validateTarget();
            }
        } catch (XMLStreamException se) {
            if (_log.isDebugEnabled()) {
                String msg14 = 
                        Wiki.wikiToPlainText(MessageFormat.format("Error parsing XML payload",
                                                                  new Object[] {  }));
                _log.debug(msg14, se);
            }
            throw new RequestValidationException("Error parsing XML payload.", se);
        } catch (IOException ioe) {
            throw new RequestValidationException("Error reading request stream", ioe);
        } catch (SOAPException soape) {
            if (_log.isDebugEnabled()) {
                String msg15 = 
                        Wiki.wikiToPlainText(MessageFormat.format("SOAPException thrown creating request throwable soape",
                                                                  new Object[] {  }));
                _log.debug(msg15);
            }
            throw new RequestValidationException("SOAP Error creating request", soape);
        }
    }

    /**
     * This method and the two below each log at error level and then throw the same message, so a
     * caller that keeps this object instead of the request returned by validateTarget() gets an
     * exception.
     */
    public Object[] validateArgs() throws RequestValidationException {
        if (_log.isErrorEnabled()) {
            String msg16 = 
                    Wiki.wikiToPlainText(MessageFormat.format("Attempting to validate arguments for XmlRequest",
                                                              new Object[] {  }));
            _log.error(msg16);
        }
        throw new RequestValidationException("Unexpected request type");
    }

    public DispMethod resolveDispMethod() throws RequestValidationException {
        if (_log.isErrorEnabled()) {
            String msg17 = 
                    Wiki.wikiToPlainText(MessageFormat.format("Attempting to resolve method for XmlRequest",
                                                              new Object[] {  }));
            _log.error(msg17);
        }
        throw new RequestValidationException("Unexpected request type");
    }

    public Object[] resolveArgs() throws RequestValidationException {
        if (_log.isErrorEnabled()) {
            String msg18 = 
                    Wiki.wikiToPlainText(MessageFormat.format("Attempting to resolve arguments for XmlRequest",
                                                              new Object[] {  }));
            _log.error(msg18);
        }
        throw new RequestValidationException("Unexpected request type");
    }
    
    public void release() {
        if (_log.isDebugEnabled()) {
            String msg = Wiki.wikiToPlainText(MessageFormat.format("release being called, _stream  = {0}",
                    new Object[] {_stream}));
            _log.debug(msg);
        }
        
        // Does nothing unless validateTarget() took a stream from the pool; SAAJ-built streams are
        // left alone.
        if (_stream != null && _recycledStream != null) {
            try {
                // Reads every remaining event, so the stream is at its end before it goes back to
                // the shared pool.
                while (_stream.hasNext()) {
                    _stream.next();
                }

                // The fields are cleared only after a successful add, so a second release() call
                // cannot add the same stream twice. If draining throws, they stay set and the
                // stream is not returned.
                _recyclingfactory.add(_recycledStream);
                _stream = null;
                _recycledStream = null;
            } catch (XMLStreamException se) {
                if (_log.isErrorEnabled()) {
                    String msg = Wiki.wikiToPlainText(MessageFormat.format("Exception occurred returning stream to factory:  {0}",
                            new Object[] {se.toString()}));
                    _log.error(msg, se);
                }
            }
        }
    }

    public Response _createResponse() throws Exception {
        // Only the dispatch method and protocol are set; getDispMethod() must return a
        // JwsDispMethod, or the cast throws ClassCastException.
        return new SoapResponse((JwsDispMethod)getDispMethod(),
                                null, null, null,
                                getProtocol(), null, null,
                                null, null, false);
    }

    public String toString() {
        // Decodes with the platform default charset, unlike the UTF-8 decoding in the
        // constructor's debug output.
        readToBuffer();
        return "XmlRequest: " + new String(_buffer);
    }
    
    /**
     * Null when the request was built without a content type.
     */
    public String getContentType(){
      return _contentType;
    }
    
    /**
     * The _stream parameter shadows the field and is passed through unchanged, together with this
     * XmlRequest and the SOAP message.
     */
    protected SoapRequest createSoapRequest (DispFile dispFile, ServiceHandleImpl service, 
        Protocol protocol, String newSoapAction, XmlRequest xmlRequest, 
        XMLInputStream _stream, SOAPMessage soapMessage)
      throws IOException, RequestValidationException, SOAPException {
      return new SoapRequest(dispFile, service, protocol, newSoapAction, 
        xmlRequest, _stream, soapMessage);
    }
}
