package com.bea.wlw.runtime.jws.wssecurity.inbound;

import java.io.Serializable;
import java.security.cert.X509Certificate;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.xml.stream.XMLInputStream;

/**
 * The result of verifying the WS-Security header of an inbound message.
 */
public interface WLWWSSEResult extends Serializable
{
  /**
   * Returns the client certificate that may be used for encryption, or null
   */
  public X509Certificate getEncryptionCertificate();
  /**
   * Returns the input stream containing the verified WSSE stream.
   * <b>Removes</b> the steam from the result.
   *
   */
  public XMLInputStream removeWsseVerifiedStream();

  /**
   * Returns the subject combined from the identities asserted
   * by the remote request.
   */
  public AuthenticatedSubject getAuthenticatedSubject();

}
