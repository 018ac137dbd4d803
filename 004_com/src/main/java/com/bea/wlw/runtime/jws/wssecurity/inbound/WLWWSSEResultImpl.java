/*
 * Mutable holder that the inbound verifier fills through its setters, holding the chosen
 * encryption certificate, the combined subject and the verified stream. The stream field is
 * transient, so serialization drops it, and removeWsseVerifiedStream hands it out once by clearing
 * the field.
 */
package com.bea.wlw.runtime.jws.wssecurity.inbound;

import java.security.cert.X509Certificate;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.xml.stream.XMLInputStream;

public class WLWWSSEResultImpl implements WLWWSSEResult
{
  private X509Certificate _clientCertificate;
  private transient XMLInputStream    _verifiedStream;
  private AuthenticatedSubject        _subject;

  public X509Certificate getEncryptionCertificate()
  {
    return _clientCertificate;
  }

  public XMLInputStream removeWsseVerifiedStream()
  {
    XMLInputStream retVal = _verifiedStream;
    _verifiedStream = null;
    return retVal;
  }
  public AuthenticatedSubject getAuthenticatedSubject()
  {
    return _subject;
  }

  public void setEncryptionCertificate( X509Certificate certificate )
  {
    _clientCertificate = certificate;
  }

  public void setWsseVerifiedStream( XMLInputStream stream )
  {
    _verifiedStream = stream;
  }

  public void setAuthenticatedSubject( AuthenticatedSubject subject )
  {
    _subject = subject;
  }
}
