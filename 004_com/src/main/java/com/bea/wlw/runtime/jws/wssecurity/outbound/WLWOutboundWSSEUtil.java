package com.bea.wlw.runtime.jws.wssecurity.outbound;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.jws.wssecurity.WLWWSSecurityHandlerFactory;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.util.Logger;

import java.security.cert.X509Certificate;

import javax.xml.soap.SOAPException;

import weblogic.webservice.WLMessageContext;
import weblogic.webservice.WLSOAPPart;
import weblogic.webservice.util.BufferStream;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

public class WLWOutboundWSSEUtil {
	private static final Logger _log = new InternalLogger(
			"com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEUtil");

	/**
	 * Secures the outbound message body based on the WS-Security
	 * Policy document
	 *
	 * @param policyDoc
	 *            Web Services security policy used to decide the level and
	 *            extent of security needed for the information
	 * @param msgContext
	 *            outbound SOAP message that needs to be secured
	 * @throws XMLStreamException
	 */

	public static void securePayload(
			WsSecurityPolicyDocument policyDoc,
			WLMessageContext msgContext)
			throws XMLStreamException, ClassNotFoundException,
			InstantiationException, IllegalAccessException, SOAPException {
		// Uses the SOAP 1.1 envelope namespace and no inbound certificate, so an encryption policy
		// that needs the inbound signature certificate fails on this path.
		securePayload(policyDoc, null, msgContext,
				"http://schemas.xmlsoap.org/soap/envelope/");
	}

	/**
	 * Secures the outbound message body based on the WS-Security
	 * Policy document
	 *
	 * @param policyDoc
	 *            Web Services security policy used to decide the level and
	 *            extent of security needed for the information
	 * @param msgContext
	 *            outbound SOAP message that needs to be secured
	 * @throws XMLStreamException
	 */

	public static void securePayload(
			WsSecurityPolicyDocument policyDoc,
			X509Certificate certForEncryption,
			WLMessageContext msgContext, String soapNamespace)
			throws XMLStreamException, ClassNotFoundException,
			InstantiationException, IllegalAccessException, SOAPException {

		// The cast assumes the runtime's SOAP part implementation.
		WLSOAPPart soap = (WLSOAPPart) msgContext.getMessage().getSOAPPart();

		// create a buffer stream for the secure output stream
		BufferStream bufferStream = new BufferStream();
		// get the Security Handler which can sign
		// and encrypt the message
		WLWOutboundWSSE outboundHandler = WLWWSSecurityHandlerFactory
				.getOutboundHandler();
		XMLOutputStream secureOutputStream = outboundHandler
				.getSecureXMLOuptStream(bufferStream, certForEncryption,
						policyDoc, soapNamespace);

		soap.writeTo(secureOutputStream);
		// Closing with true flushes the secure stream, which writes the finished header and
		// encrypted content into the buffer before it is used.
		secureOutputStream.close(true);
		// replace the message content with the secured stream
		soap.setContent(bufferStream);

	}

}
