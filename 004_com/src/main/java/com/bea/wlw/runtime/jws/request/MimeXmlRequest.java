/*
 * Wraps an already built XmlRequest together with an XML input stream so that a MIME XML payload
 * can be dispatched to a web service method. The constructor copies the wrapped request's
 * information and log ID into this request. resolveDispClass accepts only a JwsDispClass target.
 * resolveDispMethod reads the top element's namespace and local name from the stream to pick the
 * method, and resolveArgs then unmarshals the parameters from that same stream, so it has to run
 * afterwards. The response is a MimeXmlResponse, and release frees the wrapped request and drops
 * the stream.
 */
package com.bea.wlw.runtime.jws.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.request.BaseRequest;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.util.Logger;

import java.io.IOException;

import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

/**
 * Dispatches a MIME XML request.
 */
public class MimeXmlRequest
    extends BaseRequest
{
    static final long serialVersionUID = 1L;
    
    private static final Logger _log =
        (Logger)new InternalLogger(MimeXmlRequest.class.getName());
    
    private XmlRequest _xmlRequest;

    /**
     * Not serialized; it is read first by resolveDispMethod and then by resolveArgs, and release
     * sets it to null.
     */
    transient XMLInputStream _stream;

    MimeXmlRequest(DispFile dispFile, ServiceHandleImpl service,
		   Protocol protocol, XmlRequest xmlRequest,
		   XMLInputStream stream)
	throws IOException, RequestValidationException {

	super(dispFile, service, protocol);
	_xmlRequest = xmlRequest;
	_stream = stream;

	// Copy whatever information in the XMLRequest to MIMERequest
	_xmlRequest.cloneRequest(this);
	// Reuses the wrapped request's log ID for this request.
	setLogID(_xmlRequest.getLogID());
    }
    
    /**
     * Keeps the wrapped XmlRequest's method in step with this one, since release and getLogFormat
     * are delegated to that wrapped request.
     */
    public void setDispMethod(DispMethod m) {
      super.setDispMethod(m);
      _xmlRequest.setDispMethod(m);
    }

    public DispClass resolveDispClass()
        throws RequestValidationException
    {
        DispClass dispClass = super.resolveDispClass();

        // Any resolved class that is not a JwsDispClass is rejected before a method is looked up.
        if (!(dispClass instanceof JwsDispClass)) {
            throw new RequestValidationException(
		"Attempting to dispatch MimeXmlRequest to a component that is not a web service.");
        }

        return dispClass;
    }

    public DispMethod resolveDispMethod()
	throws RequestValidationException {
	DispClass dispClass = getDispClass();
	XmlDispMethod dispMethod = null;
	try {
	    _stream.skip(2); //START DOCUMENT, START_ELEMENT
	    // The top element is obtained with peek rather than consumed from the stream.
	    StartElement elem = (StartElement)_stream.peek();
	    String mName = null;
	    XMLName elemName = elem.getName();
	    // The lookup key is the namespace URI, a colon and the local name. For example, namespace
	    // "urn:a" with element "getX" gives "urn:a:getX", and an element with no namespace gives
	    // ":getX".
	    mName = elemName.getNamespaceUri();
	    if (mName == null) {
		mName = (":"+elemName.getLocalName());
	    }
	    else {
		mName += (":"+elemName.getLocalName());
	    }

	    if (mName == null) {
		throw new RequestValidationException("Could not find method name in the XML payload");
	    }

	    // The key has to match together with this request's protocol.
	    dispMethod =  dispClass.getDispMethodByMimeNameAndProtocol(mName, getProtocol());

	    if (dispMethod == null) {
	    	throw new RequestValidationException(
		   "Could not resolve method with element '" + mName + "' as top element");
	    }

	    // Goes through the override above, so the wrapped request records the method as well.
	    setDispMethod(dispMethod);
	    return dispMethod;
	}
	catch (XMLStreamException se) {
            // Stream errors are logged with their cause only when debug is on, and are always
            // rethrown as a RequestValidationException.
            if (_log.isDebugEnabled()) {
		String msg = (String) Wiki.wikiToPlainText(java.text.MessageFormat.format("Error parsing MIME XML payload",
                    new Object[] {}));
		_log.debug(msg, se);
            }
	    throw new RequestValidationException("Error parsing MIME XML payload: ", se);
	}	
    }

    public Object[] resolveArgs()  throws RequestValidationException
    {
	// The cast relies on the method set by resolveDispMethod being an XmlDispMethod; its parameter
	// message describes the expected arguments.
	XmlDispMethod dispMethod = (XmlDispMethod)getDispMethod();	
	DispMessage outputMessage =  dispMethod.getParamMessage();
	try {
	    // Unmarshals from the stream's current position, which resolveDispMethod has already moved
	    // to the top element.
	    Object[] retResults = outputMessage.unmarshalXml(_stream, null, getProtocol(), false);
	    return retResults;
	}
	catch (Exception dse) {

	    if (_log.isDebugEnabled()) {

		String msg = (String) Wiki.wikiToPlainText(java.text.MessageFormat.format("Error deserializing arguments",
                  new Object[] {}));            
                _log.debug(msg, dse);
            }
            // Every failure, runtime exceptions included, is reported as a
            // RequestValidationException that keeps the cause.
            throw new RequestValidationException("Error deserializing arguments: ", dse);
	}
    }


    public Response _createResponse() throws Exception
    {
	// The response marshals its output with the same method and protocol that served the request.
	return new MimeXmlResponse((XmlDispMethod)getDispMethod(), getProtocol());
    }

    public void release()
    {
        _xmlRequest.release();
	_stream = null;
    }


    public String getLogFormat(){
	return _xmlRequest.getLogFormat();
    }

}
