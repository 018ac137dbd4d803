/*
 * Contract for checking an inbound SOAP stream against a WS-Security policy document, returning
 * the verified stream and identities or throwing the unchecked WLWWSSEException.
 */
package com.bea.wlw.runtime.jws.wssecurity.inbound;

import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;

import weblogic.xml.stream.XMLInputStream;

public interface WLWInboundWSSE
{
  WLWWSSEResult verifySecurity(XMLInputStream xmlinputstream,
                               WsSecurityPolicyDocument wssecuritypolicydocument)
      throws WLWWSSEException;
}
