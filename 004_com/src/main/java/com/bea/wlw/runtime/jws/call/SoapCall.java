/*
 * Builds an outbound SOAP request for a dispatched method call and prepares it for sending,
 * holding the serialized body, the conversation headers and a SAAJ message context. One
 * constructor takes prebuilt header and body strings. The other marshals the call arguments
 * through the method's parameter message and takes encoding, callback and action state from the
 * method's dispatch class. The conversation ID and callback location sit in the inner HeaderMap,
 * which renders them as a Start, Continue or Callback header element; buildSoapPayloadAsString
 * merges that with any caller header elements and wraps the result in an envelope. Subclasses load
 * that text into the message context with setPayloadOnSOAPMessage, can run a user handler chain
 * over it, and can apply an outbound WS-Security policy, whose document is kept for the response.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.BaseCall;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.serialize.Serialize;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Namespace;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.core.util.XMLUtil;
import com.bea.wlw.runtime.jcx.dispatcher.JcxDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.runtime.jws.soap.handlers.WlwHandlerChain;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEUtil;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import weblogic.webservice.WLMessageContext;
import weblogic.webservice.WLSOAPMessage;
import weblogic.webservice.core.soap.SOAPMessageImpl;
import weblogic.xml.stream.XMLStreamException;

/**
 * Subclasses reach the message-building, handler-chain and security steps through the protected
 * fields and methods below.
 */
abstract public class SoapCall extends BaseCall {
	private static final Logger _log =
		new InternalLogger("com.bea.wlw.runtime.jws.call.SoapCall");

	/**
	 * Each _PART constant holds the same text as its _MSG partner, and the three values match the
	 * element names HeaderMap writes for start, continue and callback conversation headers.
	 */
	public static final String START_MSG = "StartHeader";
	public static final String START_PART = START_MSG;
	public static final String CONTINUE_MSG = "ContinueHeader";
	public static final String CONTINUE_PART = CONTINUE_MSG;
	public static final String CALLBACK_MSG = "CallbackHeader";
	public static final String CALLBACK_PART = CALLBACK_MSG;

	/**
	 * These are the HeaderMap keys, and also the element names that setConversationID and
	 * setCallbackLocation wrap around their values.
	 */
	public static final String CONVERSATIONID = "conversationID";
	public static final String CALLBACKLOC = "callbackLocation";

	/**
	 * Prefixes declared on the envelope by buildSoap11Payload and handed to body marshalling by
	 * getPrefixesInScope, so the marshalled body can use them without declaring them again.
	 */
	private static final String SchemaNS = "xsd";
	private static final String SchemaInstanceNS = "xsi";
	private static final String SoapEncodingNS = "SOAP-ENC";
	private static final String SoapEnvNs = "SOAP-ENV";


	/**
	 * Comes from the dispatch method; the string-based constructor sets it to null.
	 */
	protected transient String _SOAPActionURI = "";
	protected transient JwsDispMethod _jwsDispMethod;
	private X509Certificate _recipientCertificate;
	private WsSecurityPolicyDocument _wsseResponsePolicy;

	/**
	 * _soapHeaders holds the conversation headers and _headers holds caller-supplied header
	 * elements; when _headerString is not null it replaces both at payload time.
	 */
	protected HeaderMap _soapHeaders;
	protected Element[] _headers;
	protected String _headerString;

	protected String _soapBody;
	protected WLMessageContext _messageContext;
	protected DispMessage _returnMessage;

	/**
	 * When true, the conversation headers are left out of the payload. The string constructor
	 * always sets it; the method constructor sets it only when the dispatch class asks for it and
	 * the action is 0.
	 */
	protected boolean _skipConvHeaders;

	/**
	 * Copied from the dispatch method: 1 counts as a start message, and 2 or 3 as a continue
	 * message.
	 */
	protected int _action;
	protected boolean _bIsCallback;
	protected Protocol _protocol;

	/**
	 * encodingStyle URI for the Body element; it stays null unless the parameter message uses SOAP
	 * encoding (value 1).
	 */
	private String _encoding;

	public boolean isCallbackMsg() {
		return _bIsCallback;
	}

	/**
	 * Judged from _action alone; HeaderMap has its own version that also counts action 0 as a
	 * start when conversation headers are not skipped.
	 */
	public boolean isStartMsg() { return _action == 1; }
	public boolean isContinueMsg() { return ( _action == 2 ) || ( _action == 3 ); }

	/**
	 * Use this constructor only when creating the request message.  The headers and body are required
	 * to assemble the message.
	 *
	 * @param headers the headers string
	 * @param body the soap body string
	 *
	 */
	public SoapCall( String headers, String body, Protocol protocol ) throws SOAPException {
		_headerString = headers;
		_soapBody = body;
		// The prebuilt header string already holds whatever headers are wanted, and
		// buildSoapPayloadAsString uses it in place of the map whenever it is not null.
		_skipConvHeaders = true;
		_jwsDispMethod = null;
		_recipientCertificate = null;
		_SOAPActionURI = null;
		_soapHeaders = null;
		_headers = null;
		_returnMessage = null;
		_action = 0;
		_protocol = protocol;
		// Creates an empty SOAP 1.1 or 1.2 message to match the protocol; the payload text is
		// loaded into it later by setPayloadOnSOAPMessage.
		_messageContext =	SAAJUtil.createMessageContext( buildNewRequestSOAPMessage() );
	}

	public SoapCall(JwsDispMethod jwsDispMethod, X509Certificate recipientCert,  Object[] args, Element[] hs, Protocol protocol) throws Exception {
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("Initializing {0} SoapCall", new Object[] { this.getClass().getName() }));
			_log.debug(msg);
		}

		_jwsDispMethod = jwsDispMethod;
		_recipientCertificate = recipientCert;
		_SOAPActionURI = jwsDispMethod.getSoapAction();
		_returnMessage = jwsDispMethod.getReturnMessage();
		DispMessage paramMessage = jwsDispMethod.getParamMessage();
		_soapHeaders = new HeaderMap();
		_headers = hs;
		_protocol = protocol;
		// Only a SOAP-encoded parameter message gets an encodingStyle on Body, and the protocol
		// picks the SOAP 1.2 or the SOAP 1.1 encoding namespace.
		if (paramMessage != null && paramMessage.getSoapEncoding() == 1) {
			_encoding = Protocol.isSoap12(protocol) ? Namespace.SOAP12_ENCODING : "http://schemas.xmlsoap.org/soap/encoding/";
		}

		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("DispMethod name={0}", new Object[] {jwsDispMethod.getName() }));
			_log.debug(msg);
		}
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("Input msg name={0}", new Object[] {paramMessage.getName() }));
			_log.debug(msg);
		}
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("Msg encoding={0}", new Object[] { "" + paramMessage.getSoapEncoding() }));
			_log.debug(msg);
		}
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("Msg soap style={0}", new Object[] { "" + paramMessage.getSoapStyle()}));
			_log.debug(msg);
		}

		 // The message context has to exist before marshalling, because marshalXml receives its
		 // message together with the standard prefix map.
		 _messageContext = SAAJUtil.createMessageContext( buildNewRequestSOAPMessage() );
		// An HTTP GET call marshals no SOAP body, so _soapBody stays null for it.
		if (protocol != Protocol.HTTP_GET) {
			_soapBody = paramMessage.marshalXml(args, _messageContext.getMessage(), protocol, getPrefixesInScope(new HashMap()));
		}
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("SOAP body={0}", new Object[] { _soapBody}));
			_log.debug(msg);
		}

		JwsDispClass dc = (JwsDispClass) jwsDispMethod.getDispClass();
		if(dc != null){
			// Headers are skipped only when both conditions hold: a class with the skip flag set
			// and a method with action 1 still sends its StartHeader.
			_skipConvHeaders = dc.isSkipConvHeaders() && (jwsDispMethod.getAction() == 0);
		}

		// this information is used to set the conversation headers
		if( jwsDispMethod.getDispClass().isCallback() ) {
			// With this flag set, HeaderMap writes a CallbackHeader, which takes priority over the
			// start and continue choices.
			_bIsCallback = true;
		}
		_action = jwsDispMethod.getAction();
	} // constructor.

	/**
	 * Fills the given map with namespace-URI-to-prefix entries for schema, schema-instance,
	 * envelope and encoding, and returns that same map; a null map gives null.
	 */
	private Map getPrefixesInScope(Map namespaces) {
		if (null == namespaces) {
			return null;
		}

		namespaces.put("http://www.w3.org/2001/XMLSchema",   SchemaNS);
		namespaces.put("http://schemas.xmlsoap.org/soap/envelope/",       SoapEnvNs);
		namespaces.put("http://www.w3.org/2001/XMLSchema-instance", SchemaInstanceNS);
		namespaces.put("http://schemas.xmlsoap.org/soap/encoding/",       SoapEncodingNS);
		return namespaces;
	} // getPrefixesInScope.

	/**
	 * Renders the full envelope text. Checked exceptions become a short message string so toString
	 * never throws them, while runtime exceptions pass straight through.
	 */
	public String toString() {
		try {
			return buildSoapPayloadAsString();
		}
		catch (RuntimeException rte) {
			throw rte;
		}
		catch (Exception e) {
			return new String("exception occurred building soap payload:  " + e.getMessage());
		}
	}

	/**
	 * Stores the handle's callback URL as a callbackLocation element; HeaderMap writes it only for
	 * calls that count as start messages.
	 */
	public void setCallbackLocation(ServiceHandleImpl callbackHandle) {
		String port = callbackHandle.getCallbackURL().toString();
		// The URL is XML-escaped, so a value such as a&b is sent as a&amp;b.
		String value = "<" + CALLBACKLOC + ">" + Serialize.encodeXML(port) + "</" + CALLBACKLOC + ">";
		_soapHeaders.setHeader(CALLBACKLOC, value);
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("setCallbackLocation: {0}", new Object[] { value }));
			_log.debug(msg);
		}
	}

	public void setConversationID(String instance) {
		// The base call records the ID first; the XML-escaped element then replaces any earlier
		// entry, because the map key is fixed.
		super.setConversationID(instance);
		String value = "<" + CONVERSATIONID + ">" + Serialize.encodeXML(instance) + "</" + CONVERSATIONID + ">";
		_soapHeaders.setHeader(CONVERSATIONID, value);
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("setConversationID: {0}", new Object[] {value}));
			_log.debug(msg);
		}
	}

	public void setEchoedConversationID(String instance) {
		super.setEchoedConversationID(instance);
		String value = "<" + CONVERSATIONID + ">" + Serialize.encodeXML(instance) + "</" + CONVERSATIONID + ">";
		// Uses the same map entry as setConversationID, so whichever of the two runs last decides
		// which ID is sent.
		_soapHeaders.setHeader(CONVERSATIONID, value);
		if (_log.isDebugEnabled()) {
			String msg = Wiki.wikiToPlainText(MessageFormat.format("setEchoedConversationID: {0}", new Object[] {value }));
			_log.debug(msg);
		}
	}

	/**
	 * Picks the header text in this order: a prebuilt _headerString as it stands; otherwise one of
	 * three cases, depending on whether conversation headers, caller elements or both are present.
	 * It then wraps the header text and body in the envelope.
	 */
	private String buildSoapPayloadAsString() throws SAXException, IOException, Exception {

		String headers = _headerString;
		if (_headerString == null) {
			StringBuffer sb = new StringBuffer();

			// Treating skipped conversation headers as absent lets the three cases below ignore
			// the map entirely.
			HeaderMap soapHeaders = _skipConvHeaders ? null : _soapHeaders;

			if(((_headers != null && _headers.length != 0) || (soapHeaders != null && soapHeaders.size() != 0))){
// Case one, conversation headers only: a new Header element is written around the HeaderMap text.
if (soapHeaders != null  && (soapHeaders.size() != 0) && (_headers == null || _headers.length == 0)){
	sb.append("<SOAP-ENV:Header>\n");
	sb.append(soapHeaders.toString());
	sb.append("</SOAP-ENV:Header>\n");
} else if (_headers != null && (_headers.length != 0) && (soapHeaders == null || soapHeaders.size() == 0)){
	for (int i = 0; i < _headers.length; i++) {
		String tn = _headers[i].getTagName();
		String ln = _headers[i].getLocalName();
		String nu = _headers[i].getNamespaceURI();
		if(	(tn == null)||
				( !"Header".equals(ln) ) ||
				( (!Namespace.SOAP12_ENVELOPE.equals(nu)) && (!"http://schemas.xmlsoap.org/soap/envelope/".equals(nu))) ) {
			String invalidSoapHeader = Resources.getString("knex_2140571301",
			nu, ln, SoapEnvNs);
			throw new Exception(invalidSoapHeader);
		}
		sb.append(XMLUtil.nodeToString(_headers[i]) + "\n");
	}
} else {
		// Case three, both present: only the first caller element is used, and the conversation
		// header is copied in ahead of its first content. For example, a caller Header holding
		// element A is written as a Header holding StartHeader and then A.
		XmlObject xo = XmlObject.Factory.parse(_headers[0]);
		XmlCursor xc = xo.newCursor();
		xc.toFirstChild();
		xc.toFirstContentToken();
		// The HeaderMap text is parsed as a standalone fragment, so its first child is the single
		// Start, Continue or Callback element that gets copied.
		XmlObject convObj = XmlObject.Factory.parse(soapHeaders.toString());
		XmlCursor convCursor = convObj.newCursor();
		convCursor.toFirstChild();
		convCursor.copyXml(xc);
		sb.append(xo.xmlText());
}

			} else {
				sb.append("");
			}

			headers = sb.toString();
		}

		// When there are no headers at all, headers is an empty string here and the envelope holds
		// only Body.
		String payload = buildSoap11Payload(headers);

		return payload;
	} // buildSoapPayloadAsString.

	/**
	 * Parses the response stream using its content type, then marks the message as SOAP 1.2 or 1.1
	 * to match this call's protocol; the cast expects the parser to return a WLSOAPMessage.
	 */
	protected SOAPMessage buildResponseSOAPMessage(InputStream inputStream, String contentType) throws IOException, SOAPException {

		SOAPMessage msg = SAAJUtil.inputStream2SOAPMessage(inputStream, contentType);

		WLSOAPMessage wlsMsg = (WLSOAPMessage) msg;

		if (Protocol.isSoap12(_protocol)) {
			wlsMsg.setSOAP12();
		}
		else {
			wlsMsg.setSOAP11();
		}

		return msg;
	} // buildResponseSOAPMessage.

	/**
	 * getter method for checking if this message has attachments.
	 *
	 * @param messageContext the message context for the SoapCall.
	 */
	public static boolean hasAttachments(WLMessageContext messageContext) {
		// A null context or a null message counts as having no attachments.
		if (messageContext != null && messageContext.getMessage() != null) {
			return messageContext.getMessage().countAttachments() > 0;
		}
		else {
			return false;
		}
	} // hasAttachments.

	/**
	 * getter method for getting content type for a multipart message.
	 *
	 * @param messageContext the message context for the SoapCall.
	 */
	public static String getMultipartContentType(WLMessageContext messageContext) {
		// Valid only when the message is a SOAPMessageImpl with at least one attachment; any other
		// case throws IllegalArgumentException instead of returning a default.
		if ( messageContext				!= null &&
			messageContext.getMessage()   != null &&
			messageContext.getMessage() instanceof SOAPMessageImpl &&
			messageContext.getMessage().countAttachments() >= 1) {

			return ((SOAPMessageImpl) messageContext.getMessage()).getContentType();
		}
		else {
			throw new IllegalArgumentException("getMultipartContentType must be called only "
				+ "for messages with attachments.");
		}
	} // getMultipartContentType.

	/**
	 * Writes the XML declaration and an envelope that declares the xsd, xsi, SOAP-ENC and SOAP-ENV
	 * prefixes; SOAP-ENV maps to the SOAP 1.2 namespace only for the two SOAP 1.2 protocols, and
	 * to the SOAP 1.1 namespace otherwise.
	 */
	private String buildSoap11Payload(String headers) {
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<SOAP-ENV:Envelope\n");
		sb.append("  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"\n");
		if ((_protocol == Protocol.HTTP_SOAP12) || (_protocol == Protocol.JMS_SOAP12)) {
			sb.append("  xmlns:SOAP-ENV=\"" + Namespace.SOAP12_ENVELOPE + "\"\n");
		}
		else {
			sb.append("  xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\n");
		}
		sb.append("  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n");
		sb.append("  xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\">\n");
		if (headers != null) {
			sb.append(headers);
		}
		// With an encoding, Body carries encodingStyle and no newline follows its tag. The body
		// text is appended verbatim, so it has to be well-formed XML that uses only these prefixes
		// or its own declarations.
		if (_encoding != null) {
			sb.append("<SOAP-ENV:Body SOAP-ENV:encodingStyle=\"").append(_encoding).append("\">");
		}
		else {
			sb.append("<SOAP-ENV:Body>\n");
		}
		sb.append(_soapBody);
		sb.append("</SOAP-ENV:Body>\n");
		sb.append("</SOAP-ENV:Envelope>\n");
		return sb.toString();
	} // buildSoap11Payload.

	/**
	 * this method applies the given handler chain to the outbound request held
	 * in the WLMessageContext.
	 *
	 * @return whether the handler chain ran to the end
	 */
	protected boolean applyHandlerChain(WlwHandlerChain hc, WLMessageContext mc) {
		// A null chain counts as running to the end. Before and after the handlers, the message
		// text goes to the debug log and, for logged requests, into request log entries.
		boolean ranToEnd = true;
		if (hc != null) {
			if (_log.isDebugEnabled()) {
				String msg = Wiki.wikiToPlainText(MessageFormat.format("applying outbound request handler chains", new Object[] { }));
				_log.debug(msg);
			}
			if (_log.isDebugEnabled()) {
				String msg = Wiki.wikiToPlainText(MessageFormat.format("request before handler chains {0}", new Object[] {  SAAJUtil.SOAPMessage2StringNoThrow( mc.getMessage() ) }));
				_log.debug(msg);
			}
			if (getRequest().isLoggedRequest()) {
				String title = Resources.getString("knex_1137155640");
				String s = SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage());
				getRequest().addEntry(title, s, false);
			}

			// The chain may change the message in the context; false means some handler stopped
			// processing.
			ranToEnd = hc.handleRequest(mc);

			if (_log.isDebugEnabled()) {
				String msg = Wiki.wikiToPlainText(MessageFormat.format("request after handler chains {0}", new Object[] { SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage()) }));
				_log.debug(msg);
			}
			if (getRequest().isLoggedRequest()) {
				String title = Resources.getString("knex_195355292");
				String s = SAAJUtil.SOAPMessage2StringNoThrow(mc.getMessage());
				getRequest().addEntry(title, s, false);
			}

			if (!ranToEnd) {
				// When the chain stopped with a fault, the fault detail is logged at info level
				// and added to the request log as an error entry, and request logging is started
				// first if needed; any failure here is only logged.
				if (mc.hasFault()) {
					try {
						SOAPFault fault = mc.getMessage().getSOAPPart().getEnvelope().getBody().getFault();
						String faultDetailAsString = fault.getDetail().toString();
						if (_log.isInfoEnabled()) {
							String msg = Wiki.wikiToPlainText(MessageFormat.format("An excpetion occurred during request handler invocation.  detailString = {0}", new Object[] {faultDetailAsString }));
							_log.info(msg);
						}
						if (getRequest().isLoggedRequest()) {
							String title = Resources.getString("knex_1813557430");
							if (getRequest().getLogInfo() == null) {
								getRequest().logRequest();
							}
							getRequest().addEntry(title, faultDetailAsString, true);
						}
					}
					catch (Exception e) {
						if (_log.isErrorEnabled()) {
							String msg = Wiki.wikiToPlainText(MessageFormat.format("unexpected exception logging message", new Object[] { }));
							_log.error(msg, e);
						}
					}
				} // if hasFault
			}
			else {
				try {
					// After a full run, if the envelope has a Header, the handled message text is
					// written back as the SOAP part content; errors are logged and true is still
					// returned.
					if (mc.getMessage().getSOAPPart().getEnvelope().getHeader() != null) {
						setPayloadOnSOAPMessage(SAAJUtil.SOAPPart2String(mc.getMessage()));
					}
				}
				catch (Exception ex) {
					if (_log.isErrorEnabled()) {
						String msg = Wiki.wikiToPlainText(MessageFormat.format("unexpected exception setting SOAP payload after handler", new Object[] { }));
						_log.error(msg, ex);
					}
				}
			}
		} // if hc != null

		return ranToEnd;
	} // applyHandlerChain.

	private DispClass getDispClassForHandlers() {
		DispClass dc = _jwsDispMethod.getDispClass();
		// Handlers for a callback method come from the primary dispatch class of the same dispatch
		// file, not from the callback class itself.
		if (_jwsDispMethod.isCallbackMethod()) {
			dc = dc.getDispFile().getPrimaryDispClass();
		}
		return dc;
	} // getDispClassForHandlers.

	/**
	 * get the user-defined handler chain for this call.
	 *
	 * @return HandlerChain
	 */
	protected WlwHandlerChain getUserHandlerChain() {
		// Stays null when there is no dispatch method, as with the string-based constructor.
		WlwHandlerChain hc = null;
		if (_jwsDispMethod != null) {
			DispClass dc = getDispClassForHandlers();

			// Callback methods look up chains under prefix jws and all others under jc; both
			// dispatch class kinds receive the same prefix and callback flag.
			String prefix = "jc";
			boolean isCallback = _jwsDispMethod.isCallbackMethod();
			if (isCallback) {
				prefix = "jws";
			}

			if ( dc instanceof JwsDispClass ) {
				hc = ((JwsDispClass) dc).getHandlerChain( prefix, isCallback );
			} else if ( dc instanceof JcxDispClass ) {
				hc = ((JcxDispClass) dc).getHandlerChain( prefix, isCallback );
			} else {
				assert false : "Unexpected DispClass type";
			}
		}
		return hc;
	} // getUserHandlerChain.

	private Request getRequest() {
		// Reads the request bound to the current thread's context, so the logging steps above need
		// that context to be set up.
		Request r = WlwThreadContext.getContext().getRequest();
		return r;
	} // getRequest.

	protected void securePayload(WLMessageContext mc)
	throws XMLStreamException, ClassNotFoundException,
	InstantiationException, IllegalAccessException, SOAPException {
		// Without a dispatch method there is no policy to look up, so the message is left as it
		// is.
		if(null == _jwsDispMethod)
			return;

		// check for ws-policy
		JwsDispClass jwsDispClass = (JwsDispClass) _jwsDispMethod.getDispClass();;
		if (_log.isDebugEnabled()){
			String msg = Wiki.wikiToPlainText(MessageFormat.format("Checking for Policy", new Object[] { }));
			_log.debug(msg);
		}

		WsSecurityPolicyDocument policyDoc = null;
		boolean isCallback = isCallbackMsg();
		String qualifiedName = null;
		// check in disp class or callback associated with this dispclass
		if (isCallback) {
			DispFile dispFile = jwsDispClass.getDispFile();
			JwsDispClass primaryDispClass = null;
			primaryDispClass = (JwsDispClass) dispFile.getPrimaryDispClass();
			qualifiedName = primaryDispClass.getQualifiedName();
			if (_log.isDebugEnabled()){
				String msg = Wiki.wikiToPlainText(MessageFormat.format("checking for ws-security-callback policy in {0}", new Object[] { qualifiedName }));
				_log.debug(msg);
			}
			policyDoc = primaryDispClass.getWsSecurityPolicyForCallback();
			if (policyDoc != null && _log.isDebugEnabled()){
				_log.debug("ws-security-callback policy in " + qualifiedName + " ::");
				_log.debug(policyDoc.xmlText(new XmlOptions().setSavePrettyPrint()));
			}
		}
		else {
			qualifiedName = jwsDispClass.getQualifiedName();
			if (_log.isDebugEnabled()){
				String msg = Wiki.wikiToPlainText(MessageFormat.format("checking for ws-security-service policy in {0}", new Object[] { qualifiedName }));
				_log.debug(msg);
			}

			policyDoc = jwsDispClass.getWsSecurityPolicyForService();
			if (policyDoc != null && _log.isDebugEnabled()){
				_log.debug("ws-security-service policy in  " + qualifiedName + " ::");
				_log.debug(policyDoc.xmlText(new XmlOptions().setSavePrettyPrint()));
			}
		}

		if( policyDoc != null ) {
			// Any policy document found is kept for getResponseWssePolicy, even one without an
			// outbound section, so the response side can still read it.
			_wsseResponsePolicy = policyDoc;
			WsSecurityPolicyDocument.WsSecurityPolicy policy = policyDoc.getWsSecurityPolicy();
			if(policy != null) {
				WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy = null;
				outboundPolicy = policy.getWsSecurityOut();
				if(outboundPolicy != null) {
					if (_log.isDebugEnabled()){
						_log.debug("Outbound Request Policy ::");
						_log.debug(outboundPolicy.xmlText(new XmlOptions().setSavePrettyPrint()));
					}
					X509Certificate cert = null;
					// The recipient certificate from the constructor is passed on only for
					// callback messages; other calls pass null.
					if (isCallback)
					{
						cert = _recipientCertificate;
					}
					String soapNamespace = null;
					if (Protocol.isSoap12(_protocol))
					{
						soapNamespace = Namespace.SOAP12_ENVELOPE;
					}
					else
					{
						soapNamespace = "http://schemas.xmlsoap.org/soap/envelope/";
					}
					// Changes the message held in mc; the envelope namespace tells the utility
					// which SOAP version it is working on.
					WLWOutboundWSSEUtil.securePayload(policyDoc, cert, mc, soapNamespace);
					if (_log.isDebugEnabled()){
						_log.debug("Secure Outbound Request ::");
						SOAPMessage msg;
						try {
							msg = mc.getMessage();
							String request = SAAJUtil.SOAPPart2String(msg);
							_log.debug(request);
						}
						catch( Exception e )
						{
							if (_log.isErrorEnabled()) {
								String msg1 = Wiki.wikiToPlainText(MessageFormat.format("Unexpected exception writing to debug log", new Object[] { }));
								_log.error(msg1, e);
							}
						}
					}
				} // if (outboundPolicy != null )
			} // if( policy != null )
		} // if( policyDoc != null )
	} // securePayload.

	protected WsSecurityPolicyDocument getResponseWssePolicy()
	{
		// Stays null until securePayload has found a policy document.
		return _wsseResponsePolicy;
	}
	/**
	 * Generates an empty SOAP Message.
	 *
	 * @return SOAPMessage
	 */
	private SOAPMessage buildNewRequestSOAPMessage() throws SOAPException {
		boolean isSoap12;
		// The SOAP version follows the protocol, matching what buildResponseSOAPMessage sets on
		// responses.
		if (Protocol.isSoap12(_protocol)) {
			isSoap12 = true;
		}
		else {
			isSoap12 = false;
		}
		return SAAJUtil.createNewSOAPMessage(isSoap12);
	} // buildNewRequestSOAPMessage.

	/**
	 * builds the SOAP payload and sets it on the request message.
	 */
	protected void setPayloadOnSOAPMessage()
	throws SOAPException, SAXException, IOException, Exception {
		// Builds the full envelope text and replaces the SOAP part content with its UTF-8 bytes,
		// so the body and headers must be set before this call.
		_messageContext.getMessage().getSOAPPart().setContent(
			new StreamSource(
				new ByteArrayInputStream(
					buildSoapPayloadAsString().getBytes("UTF-8"))));
	} // setPayloadOnSOAPMessage.

	/**
	 * sets the given SOAP payload on the request message.
	 */
	protected void setPayloadOnSOAPMessage(String soapPayload)
	throws SOAPException, SAXException, IOException, Exception {
		// Replaces the SOAP part content with the given text encoded as UTF-8; applyHandlerChain
		// uses it to write back the handled message.
		_messageContext.getMessage().getSOAPPart().setContent(
			new StreamSource(
				new ByteArrayInputStream( soapPayload.getBytes("UTF-8"))));
	} // setPayloadOnSOAPMessage.

	/**
	 * Holds conversation header elements by name and renders them. As an inner class it reads the
	 * call's _bIsCallback, _action and _skipConvHeaders at render time, so later changes to those
	 * fields change the output.
	 */
	class HeaderMap {
		private HashMap _headers;

		HeaderMap()
		{
			_headers = new HashMap();
		}

		void setHeader(String name, String value) {
			// A later value for the same name replaces the earlier one.
			_headers.put(name, value);
		}

		private String getHeader(String name) {
			return (String) _headers.get(name);
		}

		public int size() {
			if (_headers == null)
				return 0;
			return _headers.size();
		}

		protected boolean isCallbackMsg()
		{
			return _bIsCallback;
		}

		protected boolean isStartMsg()
		{
			// Unlike the outer isStartMsg, this also counts action 0 as a start unless
			// conversation headers are skipped.
			return ( _action == 1 ) || ( !_skipConvHeaders && _action == 0 );
		}

		protected boolean isContinueMsg()
		{
			return ( _action == 2 ) || ( _action == 3 );
		}

		/**
		* Renders the conversation header in its string form.
		*
		* @return the string form of the conversation header
		*/
		public String toString() {
			// Opens one wrapper, choosing callback first, then start, then continue. For example,
			// a non-callback call with action 2 gives a ContinueHeader holding only the
			// conversation ID. When no wrapper applies, nothing is written.
			StringBuffer sb = new StringBuffer();

			String conversationID = getHeader(CONVERSATIONID);
			String callbackLoc = getHeader(CALLBACKLOC);

			// only emit a header when there is a conversation ID or a callback location
			if (	((conversationID != null) && !"".equals(conversationID)) ||
					((callbackLoc != null) && !"".equals(callbackLoc))) {

				if (isCallbackMsg()) {
					sb.append("<CallbackHeader xmlns=\"http://www.openuri.org/2002/04/soap/conversation/\">\n");
				}
				else if (isStartMsg()) {
					sb.append("<StartHeader xmlns=\"http://www.openuri.org/2002/04/soap/conversation/\">\n");
				}
				//Continuation header for target.
				else if (isContinueMsg()) {
					sb.append("<ContinueHeader xmlns=\"http://www.openuri.org/2002/04/soap/conversation/\">\n");
				}

				if ( isCallbackMsg() || isStartMsg() || isContinueMsg()) {
					if (conversationID != null) {
						sb.append(conversationID + "\n");
					}
				}

				// The callback location goes out whenever the call counts as a start message,
				// whichever wrapper was opened.
				if (isStartMsg()) {
					if (callbackLoc != null) {
						sb.append(callbackLoc + "\n");
					}
				}

				// close tags as needed.
				if (isCallbackMsg()) {
					sb.append("</CallbackHeader>");
				}
				else if (isStartMsg()) {
					sb.append("</StartHeader>");
				}
				else if (isContinueMsg()) {
					sb.append("</ContinueHeader>");
				}
			}

			return sb.toString();
		}
	}

}
