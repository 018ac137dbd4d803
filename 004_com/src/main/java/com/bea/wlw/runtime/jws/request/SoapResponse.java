/*
 * Builds a SOAP reply as indented XML text in a StringBuffer and then turns it into the bytes sent
 * on the wire. The constructor records protocol, headers and URI-to-prefix mappings, and for a
 * top-level call it installs a fresh SAAJ message in the message context. setReturnValue or
 * processException then write a body or a fault: writeHeader opens Envelope and Body on the first
 * write only, and endDocument closes them. validate either encodes the text as UTF-8 directly or,
 * when handlers, outbound WS-Security or attachments apply, copies it into the SAAJ message, runs
 * those steps and serializes that message. The buffer, the indent and the _firstPart flag are
 * shared by all writers, so every start call must be matched by an endel call.
 */
package com.bea.wlw.runtime.jws.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.request.BaseResponse;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.request.ResponseValidationException;
import com.bea.wlw.runtime.core.serialize.Serialize;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Namespace;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.call.SoapCall;
import com.bea.wlw.runtime.jws.dispatcher.SoapFaultException;
import com.bea.wlw.runtime.jws.soap.handlers.WlwHandlerChain;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;
import com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEUtil;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.wsschema.soap12Env.Reasontext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlsoap.schemas.soap.envelope.Detail;
import org.xmlsoap.schemas.soap.envelope.Fault;
import org.xmlsoap.schemas.soap.envelope.FaultDocument;

import weblogic.webservice.WLMessageContext;
import weblogic.xml.stream.XMLStreamException;

/**
 * A buffer for formatting SOAP response data. It assumes the request
 * is well-formed and will provide incorrect output if the response is
 * mishandled.
 */
public class SoapResponse extends BaseResponse
{
	
	/**
	 * Namespace of the "JWSError" fault code; because it differs from the envelope namespace, the
	 * fault writers bind it to the "fc" prefix on the code element.
	 */
	public final static String URI_FAULT_CODE = "http://www.bea.com/2003/04/jwFaultCode/";
	/**
	 * Namespace of the jwErr:jwErrorDetail element that wraps escaped detail text, such as a stack
	 * trace, inside a fault's detail.
	 */
	public final static String URI_FAULT_DETAILS = "http://www.bea.com/2002/04/jwErrorDetail/";

	// ********************** Statics and Finals **********************

	private static final transient Logger _log =
		new InternalLogger("com.bea.wlw.runtime.jws.request.SoapResponse");

	// ********************** Fields **********************

	/* package */ byte []                  _wireBuffer;
	/**
	 * Supplies the return message whose marshalXml renders the body content in writePart and
	 * writeOutputPart.
	 */
	private      transient XmlDispMethod   _xmlDispMethod;

	
	/**
	 * The order of assignments matters: _protocol must be set before getSoapEnvelopeUri is called,
	 * because that method picks the envelope namespace from it.
	 */
	public SoapResponse(XmlDispMethod xmlDispMethod,
							 Map                         additionalNamespaces,
							 String			               encoding,
							 Element[]                 headers,
							 Protocol						       protocol,							 
							 WLMessageContext            mc,
							 WlwHandlerChain		         userHandlerChain,
							 WsSecurityPolicyDocument	   wsseResponsePolicy,
							 X509Certificate	           recipientCert,
							 boolean						         isPivot)
		throws SOAPException
	{
		_xmlDispMethod     = xmlDispMethod;
		_encoding          = encoding;
		_headers           = headers;
		_protocol          = protocol;
		_userHandlerChain  = userHandlerChain;
		_wsseResponsePolicy = wsseResponsePolicy;
		_recipientCertificate = recipientCert;
		// Default prefixes are registered first so that addNamespaces can replace them. For
		// example, a caller mapping the XML Schema URI to "xs" makes every later declaration use
		// "xs" instead of "xsd".
		_namespaces.put(getSoapEnvelopeUri(), "SOAP-ENV");
		_namespaces.put("http://www.w3.org/2001/XMLSchema", "xsd");
		_namespaces.put("http://www.w3.org/2001/XMLSchema-instance", "xsi");
		_messageContext = mc;
		_isPivot        = isPivot;
		
		// Caller entries are applied after the defaults, so for the same URI the caller's prefix
		// wins, and this includes the envelope prefix.
		addNamespaces(
			additionalNamespaces);
		
		//if 1st level, create new soap message
		if (!_isPivot && _messageContext != null)
		{
			// Only a non-pivot call with a message context gets a new, empty SAAJ message; a pivot
			// call keeps whatever message the context already holds.
			_messageContext.setMessage(createNewSOAPMessage());			
		}
			
		
	} // Constructor

	// ********************** Public Methods **********************

	/**
	 * Attempts to format the return value according to the
	 * return message of the <code>XmlDispMethod</code> and
	 * writes it to the buffer. Nothing is written for JMS protocols.
	 * Any failure while writing is wrapped into a
	 * <code>ResponseValidationException</code>.
	 */
	public void setReturnValue(Object returnValue)
		throws ResponseValidationException
	{
		if ( _log.isDebugEnabled() )
		{
			_log.debug( Wiki.wikiToPlainText( MessageFormat.format( "+setReturnValue(): returnValue class is {0}",
									 new Object[] { ( returnValue == null ? "null" : returnValue.getClass().getName() ) } ) ) );
		}

		// For JMS transports the method returns before anything is written, so the buffer stays
		// empty and no envelope is produced.
		if (_protocol == Protocol.JMS_SOAP || _protocol == Protocol.JMS_SOAP12)
		{
			return;
		}
		
		try
		{
			// writePart opens Envelope and Body on the first write; endDocument then closes both,
			// leaving a complete envelope in the buffer.
			writePart(
				_xmlDispMethod.getReturnMessage(),
				new Object[] { returnValue } );
			endDocument();
		}
		catch ( Exception e )
		{
			// Every failure, marshalling errors included, reaches the caller as a
			// ResponseValidationException wrapping the cause.
			throw new ResponseValidationException(e);
		}
		finally
		{
			if ( _log.isDebugEnabled() )
			{
				_log.debug( Wiki.wikiToPlainText( MessageFormat.format( "-setReturnValue()", new Object[0] ) ) );
			}
		}
	} // setReturnValue

	public Object getReturnValue()
	 {
		 // Always throws, because the result exists only as text and bytes, never as an object.
		 throw new IllegalStateException("SoapResponse does not support getReturnValue()");
	 }
	
	/**
	 * Processes an exception thrown during execution of the request
	 * and writes details into the response buffer.
	 * If the exception is not a <code>ServiceException</code>
	 * then it is wrapped into a <code>ServiceException</code> to
	 * include the stack trace of the original failure.
	 *
	 * @param e The exception thrown or propagated by the DispMethod.
	 *
	 * @return the exception representing the error.
	 */
	protected Exception processException(Exception e)
		throws IOException
	{
		//if is core SoapFaultException
		if (e instanceof SoapFaultException)
		{
			// The fault code is qualified with the envelope URI, so it is written with the
			// envelope prefix and no fc declaration. The actor is passed as the fourth argument,
			// which becomes faultactor in SOAP 1.1 but the Subcode value in SOAP 1.2. The
			// exception itself is returned.
			SoapFaultException sfe = (SoapFaultException)e;
			writeFault( new QName( getSoapEnvelopeUri(), sfe.getFaultCode() ),
						 sfe.getFaultString(),
						 sfe.getDetail(),
						 sfe.getFaultActor());

			endDocument();
			return sfe;
		}

		if ( e instanceof ServiceException )
		{			
			// check for original exception
			Throwable t = ((ServiceException)e).getRootCause();
			// When the root cause is the public jws fault, its own fault model is written, but the
			// wrapping ServiceException is what gets returned.
			if ( t instanceof com.bea.jws.SoapFaultException )
			{
				com.bea.jws.SoapFaultException sfe = (com.bea.jws.SoapFaultException)t;
				writeFault(sfe);
				endDocument();
				return e;
			}
			if (t instanceof SOAPFaultException)
			{
				// A JAX-RPC fault is first translated into the jws fault model for the current
				// protocol, then written by the same path as the case above.
				SOAPFaultException jaxSfe = (SOAPFaultException)t;
				writeFault(translateFault(jaxSfe));
				endDocument();
				return e;
			}
		}
		//are we SOAP1.1 getting a 1.2 request?
		if (e instanceof RequestValidationException)
		{
			RequestValidationException rve = (RequestValidationException)e;
			if (rve.isUpgradeSoapVersion())
			{
				// The upgrade fault writes a complete, closed envelope by itself, so endDocument
				// is not called here.
				writeUpgradeFault();
				return e;
			}
		}
		
		// create a ServiceException if it's any other type of exception
		// so that stack trace info is supplied in the remote detail
		Exception result = e;
		if ( !(e instanceof ServiceException ) )
		{
			// The wrapper takes the DispFile from the thread context so that the remote detail can
			// carry stack trace information.
			DispFile dispFile = WlwThreadContext.getContext().getDispFile();
			result = new ServiceException( dispFile, e );
		}
		// The result is a fault with code fc:JWSError and the exception message as fault string.
		// When Config returns a null stack trace, the detail element is left out.
		writeFault(
			new QName( URI_FAULT_CODE, "JWSError" ),
			result.getMessage(),
			Config.getStackTraceForMessages( result ),
			null
		);
		endDocument();
		return result;

	} // processException

	/**
	 * Returns the response data formatted as a SOAP response according
	 * to the return type of the <code>DispMethod</code>.
	 */
	public String toString()
	{
		// After validate runs on a logged request, the buffer may have been replaced by the
		// serialized SAAJ message, so this can differ from what the writers produced.
		return _buffer.toString();
	}

	/**
	 * @return The namespace prefix associated with the supplied
	 * namespace, or null if the namespace is not mapped to a prefix.
	 */
	public String getPrefix( String ns )
	{
		return (String)_namespaces.get( ns );
	}

	// ********************** Writing **********************

	private void writeHeaders()
	{
		if ( _log.isDebugEnabled() )
		{
			_log.debug( Wiki.wikiToPlainText( MessageFormat.format( "Writing headers: {0}", new Object[] { _headers } ) ) );
		}

		// A null or empty header array writes nothing.
		if ( _headers == null || _headers.length <= 0 )
		{
			return;
		}

		try
		{
			for( int i = 0; i < _headers.length; i++ )
			{
				// Each header element is parsed and written on its own line directly inside the
				// Envelope, ahead of Body. Because the loop sits inside the try, one parse failure
				// stops the remaining headers and is only logged at debug level.
				writeln(XmlObject.Factory.parse(_headers[i]).xmlText());
			}
		}
		catch ( XmlException se )
		{
			if ( _log.isDebugEnabled() )
			{
				_log.debug( Wiki.wikiToPlainText( MessageFormat.format( "SerializeException: {0}", new Object[] { se } ) ) );
			}
		}

	} // writeHeaders

	private void addNamespaces( Map additionalNamespaces )
	{
		// Keys are namespace URIs and values are prefixes; a null map is a no-op.
		if ( additionalNamespaces == null) return;

		Iterator it = additionalNamespaces.entrySet().iterator();
		while ( it.hasNext() )
		{
			Map.Entry entry = (Map.Entry)it.next();
			_namespaces.put( entry.getKey(), entry.getValue() );
		}
	} // addNamespaces

	/**
	 * Appends one declaration per entry; for example, URI U mapped to prefix p appends `
	 * xmlns:p="U"`. The attribute order follows HashMap iteration order, so it is not fixed.
	 */
	private void addNamespaceDeclarations( Map namespaces, StringBuffer to )
	{
		Iterator it = namespaces.entrySet().iterator();
		while ( it.hasNext() )
		{
			Map.Entry entry = (Map.Entry)it.next();
			to.append( ' ' );
			to.append( "xmlns:" );
			to.append( (String)entry.getValue() );
			to.append( "=\"" );
			to.append( (String)entry.getKey() );
			to.append( '"' );
		}
	} // addNamespaceDeclarations


	// ********************** Buffer Helpers **********************

	private void start( String str )
	{
			
		// Writes the opening line at the current indent and then deepens the indent by two spaces,
		// so that nested lines appear under it.
		_buffer.append( _indent.toString() );
		_buffer.append( str );
		_buffer.append( "\n" );

		_indent.append( "  " ); // nest by one more level

	} // start

	private void endel( String str )
	{
		// Shrinks the indent before writing, so the closing tag lines up with its opening tag. The
		// call must follow a matching start: with an empty indent, delete(-2, 0) throws
		// StringIndexOutOfBoundsException.
		_indent.delete( _indent.length() - 2, _indent.length() );

		_buffer.append( _indent.toString() );
		_buffer.append( str );
		_buffer.append( "\n" );

	} // endel

	private void writeln( String line )
	{
		// Writes one line at the current indent without changing the nesting.
		_buffer.append( _indent.toString() );
		_buffer.append( line );
		_buffer.append( "\n" );
	}

	//writes the xml pretty-printed, wrapped in a synthetic
	//document element named "outerElementName"
	private void writeXmlObject(final XmlObject xml, QName outerElementName)
	{
		// The current indent applies only to the first line; the pretty-print offset of 4 indents
		// the following lines independently of _indent.
		_buffer.append( _indent.toString() );
		
		final XmlOptions op= new XmlOptions();
		// The options pretty-print the output, push namespace declarations to the outermost
		// element, and wrap the object's contents in a synthetic element named by
		// outerElementName, for example the SOAP Fault element name.
		op.put("SAVE_PRETTY_PRINT");
		op.put("SAVE_AGGRESSIVE_NAMESPACES");
		op.put("SAVE_PRETTY_PRINT_OFFSET", new Integer(4));
		op.put("SAVE_SYNTHETIC_DOCUMENT_ELEMENT", outerElementName);

		_buffer.append(xml.xmlText(op));
		_buffer.append( "\n" );
	}			
			
	private void writeHeader()
	{
		// The envelope is opened only once; every writer calls this first, so whichever write
		// comes first produces the XML declaration, Envelope and Body.
		if ( _firstPart )
		{
			String env = (String)_namespaces.get( getSoapEnvelopeUri() );
			
			// The declaration says utf-8, which matches the UTF-8 bytes that validate and
			// setPayloadOnSOAPMessage produce.
			writeln( "<?xml version=\"1.0\" encoding=\"utf-8\"?>" );

			StringBuffer header = new StringBuffer( "<" );
			header.append( env );
			header.append( ":Envelope" );
			addNamespaceDeclarations( _namespaces, header );
			header.append( '>' );

			start( header.toString() );
			writeHeaders();

			// With prefix SOAP-ENV and encoding E, this writes `<SOAP-ENV:Body
			// SOAP-ENV:encodingStyle="E">`. Envelope sits at indent 0, Body at 2 and the content
			// at 4.
			if ( _encoding != null )
			{
				start
					( new StringBuffer().append("<").append(env).append(":Body ").append( env ).append( ":encodingStyle=\"").append(_encoding).append("\">").toString() );
			}
			else
			{
				start(
					new StringBuffer().append("<").append(env).append(":Body>").toString() );			
			}

			// Cleared only after Body is open; writeUpgradeFault does not go through here, so it
			// leaves this flag set.
			_firstPart = false;
		}

	} // writeHeader

	/**
	 * Writes the payload like setReturnValue does but without endDocument, so the caller must
	 * close the envelope itself.
	 */
	protected void writeOutputPart( Object payload )
		throws Exception
	{
		writePart(
			_xmlDispMethod.getReturnMessage(),
			new Object[] { payload } );
	}

	protected void writePart( DispMessage msg, Object[] values )
		throws Exception
	{
		if ( _log.isDebugEnabled() )
		{
			_log.debug( Wiki.wikiToPlainText( MessageFormat.format( "+writePart() msg = {0}", new Object[] { msg } ) ) );
		}

		writeHeader();

		// Marshalling receives the SAAJ message, the protocol and the same prefix map that was
		// declared on Envelope, so the prefixes in the body match those declarations. The output
		// is appended as it is, without indentation.
		_buffer.append( msg.marshalXml(values, _messageContext.getMessage(), _protocol, _namespaces  ) );

	} // writePart

	// ********************** Fault Formatting **********************

	/**
	 * Writes the supplied information as a SOAP Fault.
	 *
	 * @param faultCode Filled into the fault code. If its
	 *                  namespace is not the SOAP envelope
	 *                  namespace, an xmlns:fc declaration
	 *                  is added to the fault code element.
	 */
	private void writeFault( QName faultCode, String faultString, String detail, String faultActorOrSubCode )
	{
		// The fourth argument means faultactor for SOAP 1.1 and Subcode for SOAP 1.2.
		if (Protocol.isSoap12(_protocol))
		{
			writeSoap12Fault(faultCode, faultString, detail, faultActorOrSubCode);
		}
		else
		{
			writeSoap11Fault(faultCode, faultString, detail, faultActorOrSubCode);
		}
	}
	
	private void writeFault(com.bea.jws.SoapFaultException sfe)
	{
		// Fault version 0 is accepted under either protocol, 1 only under SOAP 1.1 and 2 only
		// under SOAP 1.2. Any other combination falls through to a JWSError fault that explains
		// the mismatch.
		if (Protocol.isSoap11(_protocol) && 
			(sfe.soapFaultVersion() == 1 
							|| sfe.soapFaultVersion() == 0))
		{
			Fault fault = (Fault)sfe.getFault();			
			// A prebuilt fault is written verbatim only when the exception carries no separate
			// detail.
			if (!sfe.hasDetail() && fault != null)
			{
				writeSoap11Fault(fault);
				return;
			}
			
			//it is a core jws SoapFaultException with detail or without a fault
			fault = Fault.Factory.newInstance();
			String code = (sfe.isCausedBySender() ? "Client" : "Server");
			fault.setFaultcode(
				new QName("http://schemas.xmlsoap.org/soap/envelope/", code));
			fault.setFaultstring("Undefined");

			// Moving the cursor one token lands it inside the new detail element, so
			// copyXmlContents inserts each detail's children there, in array order, without the
			// detail's own wrapper element.
			XmlCursor cd = fault.addNewDetail().newCursor();
			cd.toNextToken();
			XmlObject[] details = sfe.getDetail();
			for (int i = 0; i < details.length; i++)
			{
				XmlCursor cs = details[i].newCursor();
				cs.copyXmlContents(cd);
			}			
			writeSoap11Fault(fault);
		}
		else if (Protocol.isSoap12(_protocol) &&
					 (sfe.soapFaultVersion() == 2
					   				|| sfe.soapFaultVersion() == 0))
		{
			com.bea.xml.wsschema.soap12Env.Fault fault =
				(com.bea.xml.wsschema.soap12Env.Fault)sfe.getFault();
			
			if (!sfe.hasDetail() && fault != null)
			{
				writeSoap12Fault(fault);
				return;
			}
			//it is a core jws SoapFaultException with detail or without a fault
			fault = com.bea.xml.wsschema.soap12Env.Fault.Factory.newInstance();
			// SOAP 1.2 uses Sender and Receiver where SOAP 1.1 uses Client and Server, with the
			// code in the SOAP 1.2 envelope namespace.
			String code = (sfe.isCausedBySender() ? "Sender" : "Receiver");
			fault.addNewCode().setValue(new QName(Namespace.SOAP12_ENVELOPE, code));

			Reasontext reasonText = fault.addNewReason().addNewText();
			
			// The reason text is tagged with the language "en".
			reasonText.setLang("en");
			reasonText.set("Undefined");
			
			XmlCursor cd = fault.addNewDetail().newCursor();

			cd.toNextToken();

			XmlObject[] details = sfe.getDetail();
			for (int i = 0; i < details.length; i++)
			{
				XmlCursor cs = details[i].newCursor();
				cs.copyXmlContents(cd);
			}			
			writeSoap12Fault(fault);
			
		}		
		else
		{
			writeFault(
				new QName( URI_FAULT_CODE, "JWSError" ),
				"Wrong SOAP Fault version. SOAP Fault Version must be the same " +
				"version with the SOAP protocol used. See com.bea.control.Context.getProtocol().",
				null,
				null
			);
			return;
		}
	}
	
	private void writeSoap11Fault(QName faultCode, String faultString, String detail, String faultActor)
	{
		//write header first
		writeHeader();
		
		String env = (String)_namespaces.get( getSoapEnvelopeUri() );
		start( new StringBuffer().append("<").append( env ).append(":Fault>").toString() );
		
		String faultCodeNSDecl = "";
		String faultCodePrefix = env;
		// A code outside the envelope namespace gets its own declaration. For example,
		// (URI_FAULT_CODE, "JWSError") gives `<faultcode xmlns:fc='…'>fc:JWSError</faultcode>`,
		// while an envelope-namespace code such as Server gives `SOAP-ENV:Server` with no
		// declaration.
		if ( !getSoapEnvelopeUri().equals( faultCode.getNamespaceURI() ) )
		{
			faultCodeNSDecl = new StringBuffer().append(" xmlns:fc='").append(faultCode.getNamespaceURI()).append("'").toString();

			faultCodePrefix = "fc";
		}

		// Written as a single line, so the indent stays balanced without a start/endel pair.
		writeln(
			new StringBuffer().append("<").append("faultcode").append(faultCodeNSDecl).append(">").append(Serialize.encodeXML(faultCodePrefix + ":" + faultCode.getLocalPart())).append("</faultcode>").toString() );
		start("<faultstring>");
		writeln( Serialize.encodeXML( faultString ) );
		endel("</faultstring>");

		// A null or empty actor leaves out the faultactor element.
		if ( faultActor != null && faultActor.length() != 0 )
		{
			start("<faultactor>");
			writeln( Serialize.encodeXML( faultActor ) );
			endel("</faultactor>");
		}

		// The detail is XML-escaped and placed in jwErr:jwErrorDetail, so a stack trace appears as
		// text and never as markup.
		if ( detail != null )
		{
			start( "<detail>" );
			start( "<jwErr:jwErrorDetail xmlns:jwErr='"+URI_FAULT_DETAILS+"'>" );
			writeln( Serialize.encodeXML( detail ) );
			endel("</jwErr:jwErrorDetail>");
			endel("</detail>");
		}

		endel( new StringBuffer().append("</").append( env ).append(":Fault>").toString() );		
	}
	
	private void writeSoap12Fault(QName faultCode, String faultString, String detail, String faultSubCode)
	{
		//write header first
		writeHeader();

		String env = (String)_namespaces.get( getSoapEnvelopeUri() );
		start
			( new StringBuffer().append("<").append( env ).append(":Fault>").toString() );

		start(
			new StringBuffer().append("<").append( env ).append(":Code>").toString());

		String faultCodeNSDecl = "";
		String faultCodePrefix = env;
		// Uses the same fc rule as the SOAP 1.1 writer, but the declaration goes on the Value
		// element inside Code.
		if ( !getSoapEnvelopeUri().equals( faultCode.getNamespaceURI() ) )
		{
			faultCodeNSDecl = new StringBuffer().append(" xmlns:fc='").append(faultCode.getNamespaceURI()).append("'").toString();
			faultCodePrefix = "fc";
		}


		writeln( new StringBuffer().append("<").append(env).append(":Value").append(faultCodeNSDecl).append(">").append(Serialize.encodeXML(faultCodePrefix + ":" + faultCode.getLocalPart())).append("</").append(env).append(":Value>").toString());
		// The subcode is written as escaped text inside Subcode/Value, with no prefix added to it.
		if ( faultSubCode != null )
		{
			start(
				new StringBuffer().append("<").append( env ).append(":Subcode>").toString());
			start(
				new StringBuffer().append("<").append( env ).append(":Value>").toString());
			writeln( Serialize.encodeXML( faultSubCode ) );
			endel(
				new StringBuffer().append("</").append( env ).append(":Value>").toString());
			endel(
				new StringBuffer().append("</").append( env ).append(":Subcode>").toString() );
		}
		endel(
			new StringBuffer().append("</").append( env ).append(":Code>").toString() );

		start(
			new StringBuffer().append("<").append( env ).append(":Reason>").toString() );
		start(
			new StringBuffer().append("<").append( env ).append(":Text>").toString());
		// The fault string goes into Reason/Text, escaped like the other text values.
		writeln( Serialize.encodeXML( faultString ) );
		endel(
			new StringBuffer().append("</").append( env ).append(":Text>").toString());
		endel(
			new StringBuffer().append("</").append( env ).append(":Reason>").toString());

		if ( detail != null )
		{
			start(
				new StringBuffer().append("<").append( env ).append(":Detail>").toString());
			start( "<jwErr:jwErrorDetail xmlns:jwErr='"+URI_FAULT_DETAILS+"'>" );
			writeln( Serialize.encodeXML( detail ) );
			endel("</jwErr:jwErrorDetail>");
			endel(
				new StringBuffer().append("</").append( env ).append(":Detail>").toString());
		}

		endel(
			new StringBuffer().append("</").append( env ).append(":Fault>").toString() );
	}
	

	private void writeSoap11Fault(Fault fault)
	{
		writeHeader();
		// The prebuilt fault model is serialized under the SOAP 1.1 Fault element name and
		// appended inside Body.
		writeXmlObject(fault, FaultDocument.type.getDocumentElementName());
	}
	
	private void writeSoap12Fault(com.bea.xml.wsschema.soap12Env.Fault fault)
	{
		writeHeader();
		writeXmlObject(fault, com.bea.xml.wsschema.soap12Env.FaultDocument.type.getDocumentElementName());		
		
	}
	
	private void writeUpgradeFault()
	{
		// Always writes a SOAP 1.1 envelope with the fixed env prefix, ignoring _namespaces, and
		// advertises the SOAP 1.2 envelope in an Upgrade header. The envelope is fully closed and
		// neither _indent nor _firstPart is touched.
		writeln( "<?xml version=\"1.0\" encoding=\"utf-8\"?>" );
		writeln( "<env:Envelope xmlns:env='http://schemas.xmlsoap.org/soap/envelope/'>"	);
		writeln( "  <env:Header>" );
		writeln( "    <env:Upgrade>" );
		writeln( new StringBuffer().append("      <env:SupportedEnvelope qname='ns1:Envelope' xmlns:ns1='").append(Namespace.SOAP12_ENVELOPE).append("'/>").toString() );
		writeln( "    </env:Upgrade>" );
		writeln( "  </env:Header>" );
		writeln( "  <env:Body>" );
		writeln( "    <env:Fault>" );
		writeln( "      <faultcode>env:VersionMismatch</faultcode>" );
		writeln( "      <faultstring>Version Mismatch</faultstring>" );
		writeln( "    </env:Fault>" );
		writeln( "  </env:Body>" );
		writeln( "</env:Envelope>" );
	}
	
	protected void endDocument()
	{
		// Two endel calls undo the two start calls from writeHeader. This therefore requires that
		// writeHeader has already run, which every caller in this class ensures by writing a part
		// or a fault first.
		String env = (String)_namespaces.get( getSoapEnvelopeUri() );

		endel(
			new StringBuffer().append("</").append( env ).append(":Body>").toString() );

		endel(
			new StringBuffer().append("</").append( env ).append(":Envelope>").toString() );

		if ( _log.isDebugEnabled() )
		{
			_log.debug( Wiki.wikiToPlainText( MessageFormat.format( "complete response: {0}", new Object[] { toString() } ) ) );
		}
	}


	private SOAPMessage createNewSOAPMessage() throws SOAPException
	{
		// The SAAJ message version follows Protocol.isSoap12, so a SOAP 1.2 protocol gets a SOAP
		// 1.2 message.
		boolean isSoap12 = true;		
		if (Protocol.isSoap12(_protocol))
		{
			isSoap12 = true;
		}
		else
		{
			isSoap12 = false;
		}
		
		return SAAJUtil.createNewSOAPMessage( isSoap12 );
	}
	
	private void setPayloadOnSOAPMessage() throws SOAPException
	{
		// Replaces the SOAP part content with the finished buffer text, so it must run after the
		// envelope has been closed.
		final String            payload = _buffer.toString();
		final SOAPPart p       = _messageContext.getMessage().getSOAPPart();
	
		try
		{
			p.setContent( new StreamSource( new ByteArrayInputStream( payload.getBytes("UTF-8") ) ) );
		}
		catch ( UnsupportedEncodingException e )
		{
			// Falls back to the platform default charset only if UTF-8 is reported as unsupported.
			p.setContent( new StreamSource( new ByteArrayInputStream( payload.getBytes() ) ) );
		}							
	}

	
	public Response validate()
	{
		// Without a message context nothing is encoded, so _wireBuffer stays as it was and
		// getWireBytes can return null.
		if(_messageContext == null)
			return this;
		
		// The SAAJ path is taken only when there is a handler chain, an outbound WS-Security
		// policy, or at least one attachment; otherwise the text is encoded directly.
		if(_userHandlerChain != null ||
			hasWsse() ||
			_messageContext.getMessage().countAttachments() >= 1)
		{
			try
			{
				// A pivot call skips the copy, so handlers and security act on the message that is
				// already in the context.
				if (!_isPivot)
				{
					try
					{
						setPayloadOnSOAPMessage();						
					}
					catch(Exception se)
					{
						throw new RuntimeException(se);
					}
				}

				final boolean handlerSuccessful =
					applyHandlerChain(
						_userHandlerChain,
						_messageContext );
	
				//deal with pool
				if ( _userHandlerChain != null )
				{
					// The chain is destroyed only when it stopped early and left a fault; in every
					// other case it goes back to the pool.
					if ( !handlerSuccessful && _messageContext.hasFault() )
					{
						_userHandlerChain.destroy();
					}
					else
					{
						_userHandlerChain.returnToPool();
					}
				}
				
				if ( !_messageContext.hasFault() )
				{
					// For a logged request, the buffer is rebuilt from the SAAJ message so that
					// toString reflects any changes made by handlers.
					if ( getRequest().isLoggedRequest() )
					{
						// if response changed, then reset the buffer
						_buffer = new StringBuffer( SAAJUtil.SOAPMessage2StringNoThrow( _messageContext.getMessage() ) );									
					}
				}
		
				// A chain that stopped early skips WS-Security entirely.
				if ( ! handlerSuccessful )
				{
					if ( _log.isDebugEnabled() )
					{
						_log.debug( Wiki.wikiToPlainText( MessageFormat.format( "handler pivoted on outbound repsonse", new Object[0] ) ) );
					}
					return this;
				}

				try
				{
					// The checked exceptions from securing are each rethrown as WLWWSSEException.
					securePayload( _messageContext );
				}
				catch ( XMLStreamException xmlse )
				{
					throw new WLWWSSEException(xmlse);
				}
				catch ( ClassNotFoundException cnfe )
				{
					throw new WLWWSSEException(cnfe);
				}
				catch ( InstantiationException inste )
				{
					throw new WLWWSSEException(inste);
				}
				catch ( IllegalAccessException iae )
				{
					throw new WLWWSSEException(iae);
				}	
				catch ( SOAPException se )
				{
					throw new WLWWSSEException(se);
				}																
			}
			finally 
			{
				// capture whatever we have
				try
				{
					// Runs even after an exception, so the wire bytes always reflect the SAAJ
					// message as it stands. If serialization fails, the error is logged and the
					// previous _wireBuffer is kept.
					_wireBuffer = SAAJUtil.SOAPMessage2ByteArray(_messageContext.getMessage());
				}
				catch (Exception ignored) 
				{
					if ( _log.isErrorEnabled() )
					{
						_log.error( Wiki.wikiToPlainText( MessageFormat.format( "Error occured translating soap message into string", new Object[0] ) ), ignored);
					}
				}		
			}
		}
		else
		{
			try
			{
				// Direct path: the indented buffer text becomes the wire bytes, matching the utf-8
				// declaration.
				_wireBuffer = _buffer.toString().getBytes("UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				_wireBuffer = _buffer.toString().getBytes();
			}				
		}
				
		return this;
	}

	public byte[] getWireBytes()
	{
		// Null until validate has filled it.
		return _wireBuffer;
	}	
			
	public boolean applyHandlerChain(final WlwHandlerChain hc, final WLMessageContext mc)
	{
		// A null chain returns true without touching the message.
		boolean ranToEnd = true;
		
		if (hc != null)
		{
			if (_log.isDebugEnabled())
			{
				_log.debug(Wiki.wikiToPlainText(MessageFormat.format("applying outbound response handler chains", new Object[0])));
			}
	
			if (_log.isDebugEnabled())
			{
				_log.debug(
					Wiki.wikiToPlainText(MessageFormat.format("request before handler chains {0}",
									 new Object[] { SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage()) }
						)));
			}
			
			if ( getRequest().isLoggedRequest() )
			{
				// For a logged request, the message as it was before the handlers ran is recorded
				// as a log entry.
				final String title = Resources.getString("knex_1477878130");
				final String s     = SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage());
				getRequest().addEntry( title, s, false );
			}
			
			// The handler chain's own result is returned as-is; false means the chain stopped.
			ranToEnd = hc.handleResponse( mc );
	
			if (_log.isDebugEnabled())
			{
				_log.debug(
					Wiki.wikiToPlainText(MessageFormat.format("request after handler chains {0}",
									 new Object[] { SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage()) }
						)));
			}
	
			// When the context reports a fault, the body fault's detail, or its fault string if
			// there is no detail, is logged and added as an error entry. logRequest is called
			// first if no log info exists yet. A SOAPException is rethrown unchecked.
			if (mc.hasFault())
			{
				try
				{
					if (mc.getMessage().getSOAPPart().getEnvelope().getBody().hasFault())
					{
						SOAPFault fault = mc.getMessage().getSOAPPart().getEnvelope().getBody().getFault();
	
						// A body fault without a Detail element is logged with its fault string.
						String faultDetailAsString = (fault.getDetail() != null)
							? fault.getDetail().toString()
							: fault.getFaultString();
						
						if (_log.isInfoEnabled())
						{
							_log.info(
								Wiki.wikiToPlainText(MessageFormat.format("An excpetion occurred during handler invocation detailString = {0}",
												 new Object[] { faultDetailAsString }
									)));
						}
						
						final String title = Resources.getString("knex_798502257");
						if ( getRequest().getLogInfo() == null )
							getRequest().logRequest();
						getRequest().addEntry( title, faultDetailAsString, true );
					}				
				}
				catch (SOAPException se)
				{
					throw new RuntimeException(se);
				}
			}
		}
		
		return ranToEnd;
	}

	/**
	 * Returns true only when the policy document, its WsSecurityPolicy and its WsSecurityOut are
	 * all present. These are the same checks securePayload makes before acting, so validate's
	 * routing and securePayload agree.
	 */
	private boolean hasWsse()
	{
			
		if ( _wsseResponsePolicy == null )
		{
			return false;
		}
		WsSecurityPolicyDocument.WsSecurityPolicy policy = _wsseResponsePolicy.getWsSecurityPolicy();
		if ( policy == null )
		{
			return false;
		}
		
		WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy = null;
		outboundPolicy = policy.getWsSecurityOut();
		
		if ( outboundPolicy == null )
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	private void securePayload( WLMessageContext mc )
		throws XMLStreamException, ClassNotFoundException, InstantiationException, IllegalAccessException, SOAPException
	{
			
		// Each missing policy level makes the method return silently with the message unchanged.
		if ( _wsseResponsePolicy == null )
		{
			return;
		}
		
		WsSecurityPolicyDocument.WsSecurityPolicy policy = _wsseResponsePolicy.getWsSecurityPolicy();
	
		if ( policy == null )
		{
			return;
		}
		
		if ( _log.isDebugEnabled() )
		{
			_log.debug( "Response policy ::" );
			_log.debug( policy.xmlText( new XmlOptions().setSavePrettyPrint() ) );
		}
		
		
		WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy = null;
		outboundPolicy = policy.getWsSecurityOut();
	
		if ( outboundPolicy == null )
		{
			return;
		}
		
		if ( _log.isDebugEnabled() )
		{
			_log.debug( "Outbound Response Policy ::" );
			_log.debug( outboundPolicy.xmlText( new XmlOptions().setSavePrettyPrint() ) );	
			
			try
			{
				_log.debug( "SoapResponse Before WSSE ::" );
				final String response = SAAJUtil.SOAPPart2String(mc.getMessage());
				_log.debug( response );
			}
			catch ( Exception e )
			{
				if ( _log.isErrorEnabled() )
				{
					_log.error( Wiki.wikiToPlainText( MessageFormat.format( "Unexpected exception writing to debug log", new Object[0] ) ), e );
				}
			}								
		}		
	
		// The envelope namespace is chosen with Protocol.isSoap12 and passed to
		// WLWOutboundWSSEUtil together with the policy and the recipient certificate.
		String soapNamespace = null;
		if (Protocol.isSoap12(_protocol))
		{
			soapNamespace = Namespace.SOAP12_ENVELOPE;
		}
		else
		{
			soapNamespace = "http://schemas.xmlsoap.org/soap/envelope/";
		}
		WLWOutboundWSSEUtil.securePayload(
			_wsseResponsePolicy,
			_recipientCertificate,
			mc,
			soapNamespace);
			
		if ( _log.isDebugEnabled() )
		{
			try
			{
				_log.debug( "SoapResponse After WSSE ::" );
				final String response = SAAJUtil.SOAPPart2String(mc.getMessage());
				_log.debug( response );
			}
			catch ( Exception e )
			{
				if ( _log.isErrorEnabled() )
				{
					_log.error( Wiki.wikiToPlainText( MessageFormat.format( "Unexpected exception writing to debug log", new Object[0] ) ), e );
				}
			}								
		}
	
	}	
	
	
	private com.bea.jws.SoapFaultException translateFault(SOAPFaultException jaxSfe)
	{
		// SOAP 1.1 maps code, string, actor and detail one to one. SOAP 1.2 maps the code to
		// Code/Value, the string to Reason/Text and the actor to Role.
		if (Protocol.isSoap11(_protocol))
		{
			Fault fault11 = Fault.Factory.newInstance();
			fault11.setFaultcode(jaxSfe.getFaultCode());
			fault11.setFaultstring(jaxSfe.getFaultString());
			if (jaxSfe.getFaultActor() != null)
			{
				fault11.setFaultactor(jaxSfe.getFaultActor());
			}

			if (jaxSfe.getDetail() != null)
			{
				try
				{
					// A DOM Node detail is parsed directly; any other detail is parsed from its
					// getValue string. If parsing fails, the detail is dropped and the fault is
					// still returned.
					fault11.setDetail(jaxSfe.getDetail() instanceof Node
						? Detail.Factory.parse((Node)jaxSfe.getDetail())
						: Detail.Factory.parse(jaxSfe.getDetail().getValue()));
				}
				catch (XmlException e)
				{
					//detail that does not parse is left out
				}
			}
			return new com.bea.jws.SoapFaultException(fault11);
		}
		com.bea.xml.wsschema.soap12Env.Fault fault12 =
				com.bea.xml.wsschema.soap12Env.Fault.Factory.newInstance();
		
		fault12.addNewCode().setValue(jaxSfe.getFaultCode());
		fault12.addNewReason().addNewText().set(jaxSfe.getFaultString());
		if (jaxSfe.getFaultActor() != null)
		{
			fault12.setRole(jaxSfe.getFaultActor());
		}
		
		if (jaxSfe.getDetail() != null)
		{
			try
			{
				fault12.setDetail(jaxSfe.getDetail() instanceof Node
					? com.bea.xml.wsschema.soap12Env.Detail.Factory.parse((Node)jaxSfe.getDetail())
					: com.bea.xml.wsschema.soap12Env.Detail.Factory.parse(jaxSfe.getDetail().getValue()));
			}
			catch (XmlException e)
			{
				//detail that does not parse is left out
			}
		}
				
		return new com.bea.jws.SoapFaultException(fault12);
	}
	
	private String getSoapEnvelopeUri()
	{
		// Only HTTP_SOAP12 and JMS_SOAP12 select the SOAP 1.2 namespace; every other protocol,
		// null included, gets the SOAP 1.1 namespace.
		if (_protocol == Protocol.HTTP_SOAP12 ||
			  _protocol == Protocol.JMS_SOAP12)
		{
			return Namespace.SOAP12_ENVELOPE;
		}
		else            
		{
			return "http://schemas.xmlsoap.org/soap/envelope/";
		}
	}

	public String getContentType()
	{
		// Attachments take priority and give a multipart type. Otherwise SOAP 1.2 gives
		// application/soap+xml and SOAP 1.1 gives text/xml, both with the UTF-8 charset used for
		// the bytes.
		if ( SoapCall.hasAttachments( _messageContext ) )
		{
			return SoapCall.getMultipartContentType(_messageContext );
		}
		if (Protocol.isSoap12(_protocol))
		{
			return "application/soap+xml; charset=UTF-8";
		}
		
		return "text/xml; charset=UTF-8";
	}	
	
	// ********************** Fields **********************

	private StringBuffer    _buffer     = new StringBuffer();
	/**
	 * Maps namespace URI to prefix; it drives both the Envelope declarations and every prefix
	 * lookup.
	 */
	private HashMap         _namespaces = new HashMap();

	// used to indent the response so that
	// it is human-readable
	private StringBuffer    _indent = new StringBuffer( "" );

	/**
	 * Header elements are written straight into the Envelope by writeHeaders.
	 */
	private Element[]     _headers;
	private String              _encoding;
	/**
	 * True until writeHeader has opened Envelope and Body.
	 */
	private boolean             _firstPart = true;
	private Protocol						_protocol;
	/**
	 * May be null, in which case validate returns without producing wire bytes.
	 */
	private WLMessageContext    _messageContext;
	private transient WlwHandlerChain    _userHandlerChain;	
	private transient X509Certificate    _recipientCertificate;
	private transient WsSecurityPolicyDocument	_wsseResponsePolicy;
	
	/**
	 * True for a pivot call: no new SAAJ message is created and the buffer is not copied into the
	 * existing one.
	 */
	private boolean             _isPivot;
}
