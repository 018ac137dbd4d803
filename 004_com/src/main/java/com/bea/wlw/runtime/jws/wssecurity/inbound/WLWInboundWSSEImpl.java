/*
 * Verifies the WS-Security header of an inbound SOAP message against a policy document.
 * verifySecurity first lets createSecuritySpec turn the inbound policy into the instance fields
 * _securitySpec and _decryptKey, then handleRequest reads both. handleRequest wraps the stream in
 * a SecureSoapInputStream and requires a Security element when a spec exists. It then checks that
 * each required kind of assertion is present, logs in the username tokens against the default
 * realm, checks the signature and encryption specs element by element, and picks an RSA
 * certificate for encrypting replies. The outcome is a WLWWSSEResultImpl carrying the combined
 * subject, that certificate and the wrapped stream; any unmet requirement ends the call with a
 * WLWWSSEException or a SOAPFaultException.
 */
package com.bea.wlw.runtime.jws.wssecurity.inbound;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;
import com.bea.wlw.runtime.jws.wssecurity.util.KeyStoreUtil;
import com.bea.wlw.util.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginException;
import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.SecurityServiceManager;
import weblogic.webservice.server.ConfigException;
import weblogic.webservice.util.ServerKeyStore;
import weblogic.webservice.util.ServerSecurityHelper;
import weblogic.xml.security.SecurityAssertion;
import weblogic.xml.security.UserInfo;
import weblogic.xml.security.assertion.ElementAssertion;
import weblogic.xml.security.assertion.IdentityAssertion;
import weblogic.xml.security.assertion.IntegrityAssertion;
import weblogic.xml.security.assertion.ServerHelper;
import weblogic.xml.security.specs.ElementIdentifier;
import weblogic.xml.security.specs.EncryptionSpec;
import weblogic.xml.security.specs.OperationSpec;
import weblogic.xml.security.specs.SecuritySpec;
import weblogic.xml.security.specs.SignatureSpec;
import weblogic.xml.security.utils.Utils;
import weblogic.xml.security.wsse.BinarySecurityToken;
import weblogic.xml.security.wsse.SecureSoapInputStream;
import weblogic.xml.security.wsse.Security;
import weblogic.xml.security.wsse.v200207.WSSEConstants;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public class WLWInboundWSSEImpl implements WLWInboundWSSE
{
  private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.jws.wssecurity.inbound.WLWInboundWSSEImpl");
  
  /**
   * Key handed to SecureSoapInputStream for decryption; set only by initDecryptionKey when the
   * policy requires encryption, and otherwise left null.
   */
  private PrivateKey _decryptKey = null;
  /**
   * Built lazily by initializeSecuritySpec when the policy asks for a token, encryption or a
   * signature; while it is null, handleRequest tolerates a missing Security element and skips the
   * element-level spec checks.
   */
  private SecuritySpec _securitySpec;

//Security and Signature Stuff

  private static final String PASSWORD_TYPE = "wsse:PasswordText";
  /**
   * Exclusive XML canonicalization algorithm URI, passed to setSignatureSpec.
   */
  private static final String CANNONICALIZATION_METHOD = "http://www.w3.org/2001/10/xml-exc-c14n#";

  /**
   * RSA with SHA-1 XML Signature algorithm URI, passed to setSignatureSpec.
   */
  private static final String SIGNATURE_METHOD = "http://www.w3.org/2000/09/xmldsig#rsa-sha1";
  /**
   * Substring looked for in a certificate's public-key algorithm name when choosing the encryption
   * certificate.
   */
  private static final String RSA = "RSA";
  private static final boolean SIGN_BODY = true;
  /**
   * Index into X509Certificate.getKeyUsage(); position 2 is the keyEncipherment bit of the X.509
   * KeyUsage extension.
   */
  private static final int USE_KEY_ENCIPHERMENT = 2;

  /**
   * Fault names whose toString() becomes an exception message: NO_ELEMENT for a missing Security
   * element, FAILED_AUTH for a failed login. FAILED_CHECK is the fault code of the
   * SOAPFaultException thrown by the spec checks.
   */
  private static final QName NO_ELEMENT =
    Utils.getQName(WSSEConstants.QNAME_FAULT_SECURITYTOKENUNAVAILBLE);
  private static final QName FAILED_AUTH
    = Utils.getQName(WSSEConstants.QNAME_FAULT_FAILEDAUTHENTICATION);
  private static final QName FAILED_CHECK
    = Utils.getQName(WSSEConstants.QNAME_FAULT_FAILEDCHECK);

  public WLWInboundWSSEImpl()
  {
    super();
  }

  /**
   * Returns null without touching the stream when there is no policy document or it holds no
   * policy. createSecuritySpec must run before handleRequest, because handleRequest reads the spec
   * and the key that it sets.
   */
  public WLWWSSEResult verifySecurity(XMLInputStream xmlInputStream, WsSecurityPolicyDocument wsSecurityPolicyDocument)
      throws WLWWSSEException
  {
    if (wsSecurityPolicyDocument == null)
    {
      return null;
    }

    WsSecurityPolicyDocument.WsSecurityPolicy wsSecurityPolicy = wsSecurityPolicyDocument.getWsSecurityPolicy();
    if (wsSecurityPolicy == null)
    {
      return null;
    }

    //setup and items needed for authentication and authorization when processing the
    //wsse header element
    createSecuritySpec(wsSecurityPolicy);

    //process the incoming request
    WLWWSSEResult wsseResult = handleRequest(xmlInputStream,
        wsSecurityPolicy);

    //the result holds the verified inputstream
    return wsseResult;
  }
  /**
   * Checks run in a fixed order: the Security element is checked first, then each required kind of
   * assertion, then identity logins, then the element specs, and finally the choice of
   * certificate. The first failure throws, so a result is returned only when every check passed.
   */
  private WLWWSSEResult handleRequest(XMLInputStream stream,
      WsSecurityPolicyDocument.WsSecurityPolicy policy)
  	throws WLWWSSEException
  {
    SecureSoapInputStream ssin = null;
    AuthenticatedSubject subj = null;
    Security security = null;
    X509Certificate clientCert = null;

    try
    {
      // _decryptKey may still be null here when the policy does not require encryption.
      ssin = new SecureSoapInputStream(stream, null, _decryptKey);

      security = ssin.getSecurityElement();

      // The wrapper's creation failure is consulted only to explain a missing Security element; in
      // every other case it is ignored.
      Throwable exception = ssin.getCreationException();
      // A missing Security element is accepted only when no spec was built, meaning the policy
      // asked for no token, no encryption and no signature.
      if (security == null && _securitySpec != null)
      {
        if (exception != null)
        {
        	// The parsing failure is kept as the cause, so the reason the header could not be read
        	// survives.
        	throw new WLWWSSEException(NO_ELEMENT.toString(), exception);
        }

        String errMsg = Resources.getString("wsseNoValidSecurityElement", NO_ELEMENT.toString());
        throw new WLWWSSEException(errMsg);
      }

      SecurityAssertion[] assertions = ssin.getSecurityAssertions();

      //validate certain "top-level" assertions that may not be caught by
      //the more specific assertions (signature, encryption)
      validateSecurityElements(assertions, policy);

      String realmName = SecurityServiceManager.getDefaultRealmName();
      subj = assertIdentities(realmName, assertions);

      //obtain and check additional security spec messages
      Set headerNames = ssin.getHeaderElementNames();
      Set bodyNames = ssin.getBodyElementNames();
      Set allNames = ssin.getAllElementNames();

      // Reached only when a Security element exists or _securitySpec is null; in the second case
      // there are no spec checks to run.
      if (_securitySpec != null)
      {
        validateSignatureSpec(_securitySpec.getSignatureSpec(), assertions,
                              headerNames, bodyNames, allNames);
        validateEncryptionSpec(_securitySpec.getEncryptionSpec(), assertions,
                               headerNames, bodyNames, allNames);
      }

      // Without a Security element there are no tokens to scan, and clientCert stays null.
      Iterator bsts = security != null ? security.getBinarySecurityTokens() : null;

      // The loop takes the first token whose certificate both allows key encipherment and has an
      // RSA key. A rejected certificate resets clientCert, so a message with no qualifying token
      // yields a null certificate. Example: a DSA certificate followed by an RSA certificate that
      // has no KeyUsage extension; the first fails the algorithm test and is cleared, and the
      // second is chosen.
      while (bsts != null && bsts.hasNext())
      {
        // verify that this is a signing cert or a key encryption cert
        BinarySecurityToken bst = (BinarySecurityToken)bsts.next();

        clientCert = bst.getCertificate();

        // A token without a certificate leaves clientCert null, and the loop moves on.
        if (clientCert != null)
        {
          if (!keyEncryptionAllowed(clientCert))
          {
            // this cert cannot be used for decryption, try the next one
            clientCert = null;
            continue;
          }

          PublicKey publicKey = clientCert.getPublicKey();
          String algorithm = publicKey.getAlgorithm();
          // Any algorithm name containing "RSA" qualifies.
          if (algorithm.indexOf(RSA) != -1)
          {
            break; // use this bst
          }
          else
          {
            clientCert = null;
          }
        }
      }

    }
    catch (XMLStreamException xmlse)
    {
    	// Only stream errors are wrapped here; a WLWWSSEException or SOAPFaultException thrown by
    	// the checks propagates unchanged.
    	throw new WLWWSSEException(xmlse);
    }

    //create wsseResult to return to caller
    WLWWSSEResultImpl wsseResult = new WLWWSSEResultImpl();
    wsseResult.setAuthenticatedSubject(subj);
    wsseResult.setEncryptionCertificate(clientCert);
    // The caller reads the message body from this wrapped stream rather than from the original
    // one.
    wsseResult.setWsseVerifiedStream(ssin);

    return wsseResult;
  }

  /**
   * Each inbound requirement in the policy needs at least one assertion of the matching type code:
   * encryption needs code 4, a signature needs code 2 and a token needs code 0. The first unmet
   * requirement throws with a localized message.
   */
  private static final void validateSecurityElements(SecurityAssertion[] assertions,
    WsSecurityPolicyDocument.WsSecurityPolicy policy)
  {
    //get the policy spec
    WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn inboundPolicy = policy.getWsSecurityIn();
    WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encryptionSpec = inboundPolicy.getEncryptionRequired();
    boolean signatureRequired = inboundPolicy.getSignatureRequired();
    WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token utokenSpec = inboundPolicy.getToken();

    //validate security assertions
    if (encryptionSpec != null && !confidentialityAssertionExists(assertions))
    {
      String errMsg = Resources.getString("noEncryption");
      throw new WLWWSSEException(errMsg);
    }
    if (signatureRequired && !integrityAssertionExists(assertions))
    {
      // No signature provided, and one is required
      String errMsg = Resources.getString("noSignature");
      throw new WLWWSSEException(errMsg);
    }

    if (utokenSpec != null && !identityAssertionExists(assertions))
    {
      String errMsg = Resources.getString("noUToken");
      throw new WLWWSSEException(errMsg);
    }

  }

  /**
   * Returns on the first assertion with type code 0, the code that assertIdentities treats as a
   * username/password assertion; an empty array gives false.
   */
  private static final boolean identityAssertionExists(SecurityAssertion[] assertions)
  {
    boolean exists = false;
    for (int i = 0; i < assertions.length; i++)
    {
      SecurityAssertion assertion = assertions[i];
      int typeCode = assertion.getAssertionTypeCode();
      if (typeCode == 0)
      {
        exists = true;
        break;
      }
    }
    return exists;
  }

  /**
   * Looks for type code 4, the same code that validateEncryptionSpec passes to validateSpec.
   */
  private static final boolean confidentialityAssertionExists(SecurityAssertion[] assertions)
  {
    boolean exists = false;
    for (int i = 0; i < assertions.length; i++)
    {
      SecurityAssertion assertion = assertions[i];
      int typeCode = assertion.getAssertionTypeCode();
      if (typeCode == 4)
      {
        exists = true;
        break;
      }
    }
    return exists;
  }

  /**
   * Only type code 2 counts here, although assertIdentities also casts code 1 to
   * IntegrityAssertion.
   */
  private static final boolean integrityAssertionExists(SecurityAssertion[] assertions)
  {
    boolean exists = false;
    for (int i = 0; i < assertions.length; i++)
    {
      SecurityAssertion assertion = assertions[i];
      int typeCode = assertion.getAssertionTypeCode();
      if (typeCode == 2)
      {
        exists = true;
        break;
      }
    }
    return exists;
  }

  /**
   * Merges the current server subject with a subject for each username token that authenticates,
   * and attaches a subject to each integrity assertion by its certificate. Example: one username
   * token plus the current subject gives two subjects, which combineSubjects merges into one
   * AuthenticatedSubject.
   */
  private static final AuthenticatedSubject assertIdentities(String realmName,
      SecurityAssertion[] assertions)
  	throws WLWWSSEException
  {
    // certificate - subject mappings
    Map certSubjectMap = new HashMap();

    /**
     * Subjects representing asserted identities.
     */
    List subjects = new ArrayList(3);

    /**
     * Integrity assertions. These are processed after all the
     * assertions have been run through.
     */
    List integrity = new ArrayList();

    // The current subject goes in first, so the combined result always includes the caller's
    // existing identity.
    subjects.add(ServerSecurityHelper.getCurrentSubject());

    for (int i = 0; i < assertions.length; i++)
    {
      SecurityAssertion assertion = assertions[i];
      // what kind of identity are we asserting at this time?
      switch (assertion.getAssertionTypeCode())
      {
      case 0:
        // username - password
        IdentityAssertion ident = (IdentityAssertion)assertion;
        UserInfo ui = ident.getUserInfo();
        if (ui != null)
        {
          // assertIdentity throws when a login fails, so one bad token fails the whole request; a
          // null subject is simply skipped.
          AuthenticatedSubject newSub = assertIdentity(ui, realmName);
          if (newSub != null)
            subjects.add(newSub);
        }
        break;
      // Type codes 1 and 2 are both collected as integrity assertions and handled after the loop.
      case 1:
      case 2:
        IntegrityAssertion intAssertion = (IntegrityAssertion)assertion;
        integrity.add(intAssertion);
        break;
      default:
        break;
      }
    }

    // set the subject of each signature's certificate
    Iterator iter = integrity.iterator();
    X509Certificate lastCert = null;
    Subject lastSub = null;
    while (iter.hasNext())
    {
      IntegrityAssertion Intassertion = (IntegrityAssertion)iter.next();
      X509Certificate cert = Intassertion.getCertificate();

      // Certificates are compared by reference, so the map lookup is skipped only when consecutive
      // assertions return the same certificate object.
      if (cert != lastCert)
      {
        lastCert = cert;
        lastSub = (Subject)certSubjectMap.get(cert);
      }
      ServerHelper.setSubject(Intassertion, lastSub);
    }


    // concatenate all the subjects together for full credential
    AuthenticatedSubject[] subjArray = new AuthenticatedSubject[subjects.size()];
    subjArray = (AuthenticatedSubject[])subjects.toArray(subjArray);
    AuthenticatedSubject result = SubjectUtils.combineSubjects(subjArray);
    return result;
  }

  /**
   * Logs the token's username and password into the realm. A LoginException becomes a
   * WLWWSSEException whose message is the failed-authentication fault name, with the original
   * exception kept as the cause.
   */
  private static AuthenticatedSubject assertIdentity(UserInfo ui, String realmName)
    throws WLWWSSEException
  {
    String password = ui.getPassword();
    try
    {
      return ServerSecurityHelper.assertIdentity(ui.getUsername(), password, realmName);
    }
    catch (LoginException e)
    {
      throw new WLWWSSEException(FAILED_AUTH.toString(), e);
    }
  }

  /**
   * Validate the assertions against the requirements in the security
   * spec. Throw an exception if certain aspects of the security spec
   * were not met.
   */
  private static final void validateEncryptionSpec(EncryptionSpec encryptionSpec,
                                   SecurityAssertion[] assertions,
                                   Set headerTypes, Set bodyTypes, Set allTypes)
  {
    // Type code 4 selects the encryption assertions.
    validateSpec(encryptionSpec, assertions, 4, headerTypes, bodyTypes,
        allTypes);
  }

  /**
   * Validate the assertions against the requirements in the security
   * spec. Throw an exception if certain aspects of the security spec
   * were not met.
   */
  private static void validateSignatureSpec(SignatureSpec sigSpec,
                                            SecurityAssertion[] assertions,
                                            Set headerTypes, Set bodyTypes, Set allTypes)
  {
    // Type code 2 selects the signature assertions.
    validateSpec(sigSpec, assertions, 2, headerTypes, bodyTypes,
        allTypes);
  }

  /**
   * Validate the assertions against the requirements in the security
   * spec. Throw an exception if certain aspects of the security spec
   * were not met.
   */
  private static final void validateSpec(OperationSpec opSpec,
                                         SecurityAssertion[] assertions,
                                         int typeCode,
                                         Set headerTypes, Set bodyTypes, Set allTypes)
  {
    // A null spec means the policy set no element requirements of this kind.
    if (opSpec == null)
    {
      return;
    }
    // get the body element specs first
    ElementIdentifier[] specs = opSpec.getBodyElementSpecs();

    // default to body
    Set typesPresent = bodyTypes;
    // "body" is the place name that covers() is asked about in the first of three passes: body,
    // header, then unrestricted.
    String restriction = "body";

    // Only the assertions of the given type that cover an element of the restriction's place (all of
    // them for a null restriction) are collected.
    ElementAssertion[] matches = subsetAssertions(assertions, typeCode, restriction);

    // When the whole body must be covered, a single body-covering assertion is enough, and the
    // per-element body specs are not compared.
    if (opSpec.entireBody())
    {
      // the entire body needs at least one matching assertion
      if (matches.length == 0)
      {
        String errMsg = Resources.getString("wsseMsgBodyFailedSecCheck");
        // A SOAPFaultException with the FAILED_CHECK code is thrown here instead of a
        // WLWWSSEException, so the caller sees a SOAP fault.
        throw new SOAPFaultException(FAILED_CHECK, errMsg, null, null);
      }
    }
    else
    {
      compare(specs, matches, typesPresent);
    }

    // test the header restrictions
    specs = opSpec.getHeaderElementSpecs();
    typesPresent = headerTypes;
    restriction = "header";

    matches = subsetAssertions(assertions, typeCode, restriction);
    compare(specs, matches, typesPresent);


    // test the unrestricted arguments
    specs = opSpec.getUnrestrictedElementSpecs();
    typesPresent = allTypes;
    // A null restriction makes every assertion of this type a candidate for the unrestricted
    // specs.
    restriction = null;
    matches = subsetAssertions(assertions, typeCode, restriction);
    compare(specs, matches, typesPresent);
  }

  /**
   * Each spec element that is present in the message must be satisfied by at least one assertion.
   * Absent elements are skipped, and an empty specs array passes. Example: a spec for element X,
   * with X present and no assertion satisfying it, throws a fault naming X.
   */
  private static void compare(ElementIdentifier[] specs,
                              ElementAssertion[] assertions,
                              Set typesPresent)
  {
    for (int i = 0; i < specs.length; i++)
    {
      ElementIdentifier type = specs[i];

      // skip any spec whose element is not present
      if (!typesPresent.contains(type.getXMLName()))
      {
        continue;
      }
      // see if this elment (type) is satisfied by the assertions
      boolean satisfied = false;
      for (int j = 0; j < assertions.length; j++)
      {
        ElementAssertion assertion = assertions[j];
        if (assertion.satisfies(type))
        {
          satisfied = true;
          break;
        }
      }

      if (!satisfied)
      {
        String errMsg = Resources.getString("wsseFailedSecReqs", type.toString());
        throw new SOAPFaultException(FAILED_CHECK, errMsg, null, null);
      }
    }
  }

  /**
   * Keeps the assertions that have the given type code and that cover the restriction's place, or
   * all of them when restriction is null. Any assertion with that code must be an
   * ElementAssertion, or the cast throws ClassCastException.
   */
  private static ElementAssertion[] subsetAssertions(SecurityAssertion[] assertions, int typeCode, String restriction)
  {
    ArrayList matches = new ArrayList();
    for (int i = 0; i < assertions.length; i++)
    {
      SecurityAssertion assertion = assertions[i];
      if (typeCode == assertion.getAssertionTypeCode())
      {
        ElementAssertion elementAssertion = (ElementAssertion)assertion;
        if (restriction == null || elementAssertion.covers(restriction))
          matches.add(elementAssertion);
      }
    }

    ElementAssertion[] result = new ElementAssertion[matches.size()];
    result = (ElementAssertion[])matches.toArray(result);
    return result;
  }

  /**
   * Called only after an EncryptionRequired entry was found, so encrypt is not null here. The
   * alias and password come from the policy. Without a key store in the policy, the server key
   * store supplies the key; otherwise the key store at the configured location is loaded.
   */
  private final void initDecryptionKey(WsSecurityPolicyDocument.WsSecurityPolicy policy )
  	throws WLWWSSEException
	{
  	WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encrypt =
  		policy.getWsSecurityIn().getEncryptionRequired();

  	String keyAlias = encrypt.getDecryptionKey().getAlias();
  	String keyPassword = encrypt.getDecryptionKey().getPassword();

  	WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore keyStoreInfo = policy.getKeyStore();
  	try
  	{
    if ( keyStoreInfo == null )
    {
      try
      {
        _decryptKey = ServerKeyStore.getPrivateKey(keyAlias, keyPassword);
      }
      catch (ConfigException ce)
      {
      	throw new WLWWSSEException(ce);
      }
    }
    else
    {
      String keyStorePassword = keyStoreInfo.getKeyStorePassword();
      String keyStorePath = keyStoreInfo.getKeyStoreLocation();
      KeyStoreUtil wlwKeyStore = KeyStoreUtil.getWLWKeyStore();
      KeyStore keyStore = null;
      keyStore = wlwKeyStore.getKeyStore(keyStorePath, keyStorePassword);
      // KeyStore.getKey returns null for an unknown alias, which leaves _decryptKey null.
      _decryptKey = (PrivateKey) keyStore.getKey(keyAlias, keyPassword.toCharArray());
    }
  	}
    catch(KeyStoreException kse)
    {
    	throw new WLWWSSEException(kse);
    }
    catch(FileNotFoundException fnfe)
    {
    	throw new WLWWSSEException(fnfe);
    }
    catch(IOException ioe)
    {
    	throw new WLWWSSEException(ioe);
    }
    catch(NoSuchAlgorithmException nsae)
    {
    	throw new WLWWSSEException(nsae);
    }
    catch(CertificateException ce)
    {
    	throw new WLWWSSEException(ce);
    }
    catch(UnrecoverableKeyException uke)
    {
    	throw new WLWWSSEException(uke);
    }
	}

  /**
   * Each requirement in the inbound policy first ensures _securitySpec exists. A username token
   * adds a password-text token spec, and required encryption loads the decryption key. A required
   * signature adds a signature spec that uses exclusive canonicalization and RSA-SHA1 and covers
   * the body.
   */
  private void createSecuritySpec(WsSecurityPolicyDocument.WsSecurityPolicy policy)
  	throws WLWWSSEException
  {
  	WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn inboundPolicy =
  		policy.getWsSecurityIn();

  	WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token token =
  		inboundPolicy.getToken();

  	if ( token != null )
  	{
  		// Creating the spec even for a token type other than USERNAME still makes handleRequest
  		// require a Security element.
  		initializeSecuritySpec();
      WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.Enum tokenType =
        token.getTokenType();
      if ( tokenType == WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.USERNAME)
      {
        if (_log.isDebugEnabled())
        {

          // The message is formatted and converted only when debug logging is enabled.
          Object [] args = new Object[0];
          String msg = Wiki.wikiToPlainText(MessageFormat.format("creating UserNameTokenSpec",args));
          _log.debug(msg);

        }


        _securitySpec.setUsernameTokenSpec(PASSWORD_TYPE, "");
      }
  	}

  	WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encrypt =
  		inboundPolicy.getEncryptionRequired();

  	if ( encrypt != null )
  	{
  		initializeSecuritySpec();
  		initDecryptionKey(policy);
  	}

  	boolean signatureRequired = inboundPolicy.getSignatureRequired();
  	if ( signatureRequired )
    {
    	initializeSecuritySpec();
      if (_log.isDebugEnabled())
      {

        Object [] args = new Object[0];
        String msg = Wiki.wikiToPlainText(MessageFormat.format("creating SignatureSpec",args));
        _log.debug(msg);

      }

    	_securitySpec.setSignatureSpec(CANNONICALIZATION_METHOD,
										      				   SIGNATURE_METHOD,
										      				   SIGN_BODY);
    }
  }

  /**
   * Creates the spec only once, so every branch of createSecuritySpec adds to the same object.
   */
  private void initializeSecuritySpec()
  {
  	if ( _securitySpec == null )
  	{
  		_securitySpec = new SecuritySpec();
  	}
  }

  /**
   * A null key-usage array means the certificate has no KeyUsage extension, which is treated as
   * unrestricted. Example: for usage {true, false, true, …}, index 2 is true, so key encipherment
   * is allowed.
   */
  private static boolean keyEncryptionAllowed(X509Certificate cert)
  {
    boolean[] keyUsage = cert.getKeyUsage();

    if (keyUsage == null)
      return true;

    return keyUsage[USE_KEY_ENCIPHERMENT];
  }

}
