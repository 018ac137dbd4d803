/*
 * Declares the outbound WS-Security step: given a message stream, a certificate to encrypt with, a
 * security policy and a SOAP namespace, return a stream that writes that message secured by the
 * policy.
 */
package com.bea.wlw.runtime.jws.wssecurity.outbound;

import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;

import java.security.cert.X509Certificate;

import weblogic.xml.stream.XMLOutputStream;

public interface WLWOutboundWSSE
{

	public XMLOutputStream
	getSecureXMLOuptStream(XMLOutputStream outboundMessage, X509Certificate certForEncryption, WsSecurityPolicyDocument document, String soapNamespace)
	                                                                                                                                                   throws WLWWSSEException;
}
