/*
 * Secures an outbound SOAP message stream according to a WS-Security policy document.
 * getSecureXMLOuptStream first loads any configured keystore. It then reads the outbound policy
 * and adds, in this order, an optional username token, an optional signature and an optional
 * encryption; each step lazily creates the single Security element held in _security and adds to
 * it. Certificates and private keys come from the loaded keystore when one is set, and otherwise
 * from the server keystore. When _security ends up non-null, the caller's stream is wrapped in a
 * SecureSoapOutputStream; otherwise it is returned unchanged.
 */
package com.bea.wlw.runtime.jws.wssecurity.outbound;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey;
import com.bea.wlw.runtime.jws.wssecurity.config.PublicKey;
import com.bea.wlw.runtime.jws.wssecurity.config.SecureElements;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;
import com.bea.wlw.runtime.jws.wssecurity.util.KeyStoreUtil;
import com.bea.wlw.util.Logger;
import com.bea.xml.SimpleValue;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;

import javax.xml.namespace.QName;

import weblogic.webservice.server.ConfigException;
import weblogic.webservice.util.ServerKeyStore;
import weblogic.xml.security.SecurityProcessingException;
import weblogic.xml.security.specs.EncryptionSpec;
import weblogic.xml.security.specs.SignatureSpec;
import weblogic.xml.security.utils.Utils;
import weblogic.xml.security.wsse.SecureSoapOutputStream;
import weblogic.xml.security.wsse.Security;
import weblogic.xml.security.wsse.SecurityElementFactory;
import weblogic.xml.security.wsse.Token;
import weblogic.xml.security.wsse.v200207.WSSEConstants;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Keeps per-call state in instance fields and never resets _security or _keyStore, so an instance
 * carries over whatever an earlier call set.
 */
public class WLWOutboundWSSEImpl implements WLWOutboundWSSE
{
	private static final Logger					_log				= new InternalLogger("com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEImpl");

	/**
	 * Collects the tokens, signature and encryption for the message. It stays null until
	 * initializeSecurity runs, and whether it is null decides if the output gets wrapped.
	 */
	private Security							_security			= null;
	/**
	 * When null, alias lookups for keys and certificates go to the server keystore instead.
	 */
	private KeyStore							_keyStore			= null;

	/**
	 * Set at the start of each getSecureXMLOuptStream call; initializeSecurity and token creation
	 * dereference it, so the helpers must not run before that.
	 */
	private SecurityElementFactory				_securityElementFactory	= null;

	/**
	 * AES-128 in CBC mode, from XML Encryption, fixed for every encrypted message.
	 */
	private static final String					ENCRYPTION_METHOD	= "http://www.w3.org/2001/04/xmlenc#aes128-cbc";
	/**
	 * RSA with SHA-1 from XML Digital Signature, fixed for every signature.
	 */
	private static final String					SIGNATURE_METHOD	= "http://www.w3.org/2000/09/xmldsig#rsa-sha1";
	/**
	 * Exclusive XML canonicalization, applied to signed content.
	 */
	private static final String					CANONICALIZATION_METHOD	=	"http://www.w3.org/2001/10/xml-exc-c14n#";

	/**
	 * Character encoding handed to SecureSoapOutputStream.
	 */
	private static final String					XML_ENCODING = "utf-8";

	public XMLOutputStream
	getSecureXMLOuptStream(XMLOutputStream outboundMessage, X509Certificate certForEncryption, WsSecurityPolicyDocument policyDoc, String soapNamespace)
	                                                                                                                                                   throws WLWWSSEException
	{
		// Must run before the policy steps, because signing and alias-based encryption look up
		// entries in _keyStore.
		initializekeyStore(policyDoc);

		XMLOutputStream message = null;

		_securityElementFactory = SecurityElementFactory.getDefaultFactory();

		// get the outbound policy document
		WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy = policyDoc.getWsSecurityPolicy().getWsSecurityOut();

		// add username token (optional)
		addAuthToken(outboundPolicy.getUserNameToken());

		// add signature (optional)
		includeSignature(outboundPolicy);

		// add encryption (optional)
		encrypt(outboundPolicy, certForEncryption);

		// Non-null only if at least one step added something here or in an earlier call on this
		// instance; otherwise the message passes through unsecured.
		if (_security != null)
		{
			try
			{
				// Wraps outboundMessage so that what is written through the returned stream is
				// secured per _security, using UTF-8 and the caller's SOAP envelope namespace.
				message = new SecureSoapOutputStream(_security, outboundMessage, XML_ENCODING, soapNamespace);
			}
			catch (SecurityProcessingException spe)
			{
				// Library failures from building the wrapper are rethrown as WLWWSSEException,
				// with the original as the cause.
				throw new WLWWSSEException(spe);
			}
			catch (XMLStreamException xmlse)
			{
				throw new WLWWSSEException(xmlse);
			}
		}
		else
			message = outboundMessage;

		return message;
	}

	/**
	 * Creates the security element for the current message if none
	 * exists yet.
	 * <p/>
	 * This method is called PRIOR to adding a token, so that all tokens
	 * are added to a single instance of a Security element.
	 */
	private final void initializeSecurity()
	{
		if (_security == null)
			_security = _securityElementFactory.createSecurity(null);
	}

	/**
	 * Parses the bytes as one encoded X.509 certificate; a parse failure is rethrown as
	 * WLWWSSEException.
	 */
	private X509Certificate getCertificate(byte[] certificateData)throws WLWWSSEException
	{
		X509Certificate cert = null;
		InputStream bais = new ByteArrayInputStream(certificateData);
		try
		{
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			cert = (X509Certificate) cf.generateCertificate(bais);
		}
		catch (CertificateException ce)
		{
			throw new WLWWSSEException(ce);
		}
		finally
		{
			// Closing a ByteArrayInputStream has no effect, so an IOException here can be dropped.
			if ( bais != null )
				try
				{
					bais.close();
				}
				catch (IOException ioe)
				{
					// ignore at this point
				}
		}
		return cert;

	}

	/**
	 * Loads the keystore configured in the policy document, if any.
	 *
	 * @param policyDocument
	 * @throws WLWWSSEException
	 */
	private void initializekeyStore(WsSecurityPolicyDocument policyDocument) throws WLWWSSEException
	{
		// A policy without a KeyStore element leaves _keyStore as it was.
		WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore store = policyDocument.getWsSecurityPolicy().getKeyStore();
		try
		{
			if (store != null)
			{
				String keyStorePassword = store.getKeyStorePassword();
				String keyStorePath = store.getKeyStoreLocation();
				KeyStoreUtil wlwKeyStore = KeyStoreUtil.getWLWKeyStore();
				// The keystore is loaded from the configured location with its password; each load
				// failure caught below is wrapped in WLWWSSEException.
				_keyStore = wlwKeyStore.getKeyStore(keyStorePath, keyStorePassword);
			}
		}
		catch (KeyStoreException kse)
		{
			throw new WLWWSSEException(kse);
		}
		catch (FileNotFoundException fnf)
		{
			throw new WLWWSSEException(fnf);
		}
		catch (IOException ioe)
		{
			throw new WLWWSSEException(ioe);
		}
		catch (NoSuchAlgorithmException nsae)
		{
			throw new WLWWSSEException(nsae);
		}
		catch (CertificateException ce)
		{
			throw new WLWWSSEException(ce);
		}

	}

	/**
	 * @param uNameToken
	 * @throws WLWWSSEException
	 */
	private void addAuthToken(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken uNameToken) throws WLWWSSEException
	{
		if (uNameToken != null)
		{
			if (_log.isDebugEnabled())
			{
				Object[] __args = new Object[ 0 ];
				String __msg = Wiki.wikiToPlainText(MessageFormat.format("adding UserNameToken", __args));
				_log.debug( __msg );
			}
			String userName = uNameToken.getUserName();
			WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password password = uNameToken.getPassword();
			// The password value is the element's text, read through SimpleValue; its type
			// attribute is read separately on the next line.
			String pwd = ( (SimpleValue) password ).stringValue();
			String passwordType = password.getType();
			String type = null;
			// Only the type TEXT is accepted; any other value fails with the localized
			// wsseUnsupportedDigestPasswordType message before any token is built.
			if ( !passwordType.equals("TEXT") )
			{
				String errMsg = Resources.getString("wsseUnsupportedDigestPasswordType");
				throw new WLWWSSEException(errMsg);
			}
			// The type is always set here, so the three-argument createToken call is the one that
			// runs.
			type = WSSEConstants.PASSWORDTYPE_PASSWORDTEXT;

			Token userNameToken = null;
			if (type != null)
				userNameToken = _securityElementFactory.createToken(userName, pwd, type);
			else
				userNameToken = _securityElementFactory.createToken(userName, pwd);
			// Ensures the shared Security element exists so the token joins the same header as any
			// signature or encryption.
			initializeSecurity();
			_security.addToken(userNameToken);
		}

	}

	/**
	 * @param outboundPolicy
	 */
	private void encrypt(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy, X509Certificate certForEncryption)
	{
		// A policy without an Encryption element skips encryption entirely.
		WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption encryptionPolicy = outboundPolicy.getEncryption();
		if (encryptionPolicy != null)
		{
			if (_log.isDebugEnabled())
			{
				Object[] __args = new Object[ 0 ];
				String __msg = Wiki.wikiToPlainText(MessageFormat.format("Encrypting the message", __args));
				_log.debug( __msg );
			}
			// we'll keep this as a constant for now...
			boolean encryptBody = true;

			// Taken from one of three sources below: the inbound signer's certificate, certificate
			// bytes embedded in the policy, or a keystore alias. It stays null when neither the
			// inbound option nor an encryption key is given.
			X509Certificate recipientCertificate = null;

			// we may choose to encrypt with inbound signature...
			if (encryptionPolicy.getUseInboundSignatureCertificate())
			{
				// With the inbound option set, the caller must supply the certificate; otherwise
				// this fails with a RuntimeException carrying the localized message.
				if (certForEncryption == null)
				{
					String errMsg = Resources.getString("wsseNullCertForUseInboundSignatureCertificate");
					throw new RuntimeException(errMsg);
				}
				recipientCertificate = certForEncryption;
				if (_log.isDebugEnabled())
				{
					Object[] __args = new Object[ 0 ];
					String __msg = Wiki.wikiToPlainText(MessageFormat.format("Using Singature Certificate found on Inbound to encrypt", __args));
					_log.debug( __msg );
				}
			}
			else
			{ // use the certificate from the policy document...
				PublicKey encryptionKey = encryptionPolicy.getEncryptionKey();
				if ( encryptionKey != null )
				{
					 // Embedded certificate bytes take precedence; the alias is looked up, in the
					 // loaded or the server keystore, only when no bytes are given.
					 byte[] certificateData= encryptionPolicy.getEncryptionKey().getX509Certificate();
					 if ( certificateData != null )
						 recipientCertificate = getCertificate(certificateData);
					 else
					 {
					   // get the certificate from the keystore by alias
					   String encryptionKeyAlias = encryptionPolicy.getEncryptionKey().getAlias();
					   recipientCertificate = getCertificate( encryptionKeyAlias );
					 }
				}
			}
			// The policy cannot choose the algorithm; it is always AES-128-CBC.
			String encryptionMethod = ENCRYPTION_METHOD;

			EncryptionSpec encryptionSpec = null;
			// now create the encryption spec using the above...
			encryptionSpec = new EncryptionSpec(encryptionMethod, recipientCertificate,
					encryptBody);

			// add encryption options (accounting for optional parameters)
			SecureElements secureElements = null;
			// Names of elements to encrypt in addition to the body, which the true flag already
			// covers.
			secureElements = outboundPolicy.getAdditionalEncryptedElements();

			// Null when the policy lists none, in which case only the body is encrypted.
			QName[] qNames = getQNames(secureElements);
			if (qNames != null)
			{
				int length = qNames.length;
				for (int i = 0; i < length; i++)
				{
					if (_log.isDebugEnabled())
					{
						String localPart = qNames[i].getLocalPart();
						String namespaceURI = qNames[i].getNamespaceURI();
						if (_log.isDebugEnabled())
						{
							Object[] __args = new Object[ 2 ];
							__args[0] = namespaceURI;
							__args[1] = localPart;
							String __msg = Wiki.wikiToPlainText(MessageFormat.format("Encrypting Element {0}:{1}", __args));
							_log.debug( __msg );
						}
					}
					// Each listed element is added by name alone, with no further options.
					encryptionSpec.addElement(qNames[i], null);
				}
			}
			// The Security element is created only once encryption is actually configured.
			initializeSecurity();
			try
			{
				// The same recipient certificate given to the spec is passed again here.
				_security.addEncryption(recipientCertificate, encryptionSpec);
			}
			catch (SecurityProcessingException spe)
			{
				throw new WLWWSSEException(spe);
			}
		}

	}

	/**
	 * @param outboundPolicy
	 */
	private void includeSignature(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy)
	{
		PrivateKey signatureKey = null;
		signatureKey = outboundPolicy.getSignatureKey();
		// Without a signature key in the policy, nothing is signed.
		if (signatureKey != null)
		{
			if (_log.isDebugEnabled())
			{
				Object[] __args = new Object[ 0 ];
				String __msg = Wiki.wikiToPlainText(MessageFormat.format("Digitally signing the message", __args));
				_log.debug( __msg );
			}			//Signature options...
			String canonicalizationMethodURI = CANONICALIZATION_METHOD;
			String signatureMethodUri = SIGNATURE_METHOD;

			// The body is always signed; the policy can only add elements to it.
			boolean signBody = true;
			SignatureSpec signatureSpec = null;

			signatureSpec = new SignatureSpec(canonicalizationMethodURI,
					signatureMethodUri, signBody);

			SecureElements secureElements = null;
			// Names of elements to sign in addition to the body.
			secureElements = outboundPolicy.getAdditionalSignedElements();
			// get the array of Qualified names
			QName[] qNames = getQNames(secureElements);
			if (qNames != null)
			{
				int length = qNames.length;
				for (int i = 0; i < length; i++)
				{
					if (_log.isDebugEnabled())
					{
						String localPart = qNames[i].getLocalPart();
						String namespaceURI = qNames[i].getNamespaceURI();
						if (_log.isDebugEnabled())
						{
							Object[] __args = new Object[ 2 ];
							__args[0] = namespaceURI;
							__args[1] = localPart;
							String __msg = Wiki.wikiToPlainText(MessageFormat.format("Signing Element {0}:{1}", __args));
							_log.debug( __msg );
						}
					}
					// Each listed element is added by name alone, with no further options.
					signatureSpec.addElement(qNames[i], null);
				}
			}

			// One alias names both the private key and its certificate, so the keystore entry must
			// hold both.
			String keyAlias = signatureKey.getAlias();
			String privateKeyPassword = signatureKey.getPassword();
			// The policy password unlocks the key entry.
			java.security.PrivateKey pkey = getPrivateKey(keyAlias, privateKeyPassword);

			X509Certificate cert = getCertificate(keyAlias);
			// The token pairs the signer's certificate with its private key.
			Token bstToken = _securityElementFactory.createToken(cert, pkey);
			initializeSecurity();
			try
			{
				// The token is both used by the signature and added to the header on its own; both
				// calls come after any username token, so signing precedes encryption.
				_security.addSignature(bstToken, signatureSpec);
				_security.addToken(bstToken);
			}
			catch (SecurityProcessingException spe)
			{
				throw new WLWWSSEException(spe);
			}
		}

	}

	/**
	 * This will return a certificate for the given alias.
	 *
	 * @param alias
	 * @return
	 */
	private X509Certificate getCertificate(String alias)
	{
		X509Certificate cert = null;
		try
		{
			// A loaded keystore takes precedence over the server keystore.
			if ( _keyStore != null )
			{
				if (_log.isDebugEnabled())
				{
					Object[] __args = new Object[ 0 ];
					String __msg = Wiki.wikiToPlainText(MessageFormat.format("Getting Certificate Loaded KeyStore", __args));
					_log.debug( __msg );
				}
				// KeyStore.getCertificate returns null for an unknown alias, and that null is
				// returned unchanged; the cast assumes the entry holds an X.509 certificate.
				cert = (X509Certificate ) _keyStore.getCertificate(alias);
			}
			else
			{
				if (_log.isDebugEnabled())
				{
					Object[] __args = new Object[ 0 ];
					String __msg = Wiki.wikiToPlainText(MessageFormat.format("Getting Certificate Server KeyStore", __args));
					_log.debug( __msg );
				}
				cert = ServerKeyStore.getCertificate(alias);
			}
			return cert;
		}
		catch (KeyStoreException kse)
		{
			throw new WLWWSSEException(kse);
		}
		catch (ConfigException ce)
		{
			throw new WLWWSSEException(ce);
		}
	}

    /**
     * This will return a private key for the given alias.
     *
     * @param alias  keystore alias
     * @param password password for the given keystore alias
     * @return
     */
    private java.security.PrivateKey getPrivateKey(String alias, String password ){

        try
        {
        	// Same precedence as in getCertificate: the loaded keystore if present, else the
        	// server keystore.
        	if ( _keyStore != null )
        	{
        		if (_log.isDebugEnabled())
        		{
        			Object[] __args = new Object[ 0 ];
        			String __msg = Wiki.wikiToPlainText(MessageFormat.format("Getting PrivateKey Loaded KeyStore", __args));
        			_log.debug( __msg );
        		}
        	   // The password is turned into a char array, so it must be non-null; KeyStore.getKey
        	   // returns null for an unknown alias.
        	   return (java.security.PrivateKey) _keyStore.getKey(alias, password.toCharArray());
        	}
        	else
        	{
        		if (_log.isDebugEnabled())
        		{
        			Object[] __args = new Object[ 0 ];
        			String __msg = Wiki.wikiToPlainText(MessageFormat.format("Getting PrivateKey from Server KeyStore", __args));
        			_log.debug( __msg );
        		}
        		// The server keystore takes the password as a String.
        		return ServerKeyStore.getPrivateKey(alias, password);
        	}

        }
        catch (KeyStoreException kse)
        {
           throw new WLWWSSEException(kse);
        }
        catch (NoSuchAlgorithmException nsae)
        {
           throw new WLWWSSEException(nsae);
        }
        catch (UnrecoverableKeyException uke)
        {
           throw new WLWWSSEException(uke);
        }
        catch (ConfigException ce)
        {
       	  throw new WLWWSSEException(ce);
        }
    }


	/**
	 * This will parse the secure elements collection to
	 * return fully qualified names for the nodes to be secured.
	 *
	 * Returns NULL for a NULL collection or a NULL element array.
	 *
	 * @param secElements
	 * @return
	 */
	private QName[] getQNames( SecureElements secElements )
	{
		// For two secure elements {urn:a, x} and {urn:b, y}, the result is a two-entry array
		// holding those names in order. An empty element array yields an empty array, so the
		// callers' loops add nothing.
		QName[] qNames = null;
		if ( secElements != null )
		{
			SecureElements.SecureElement[] secureEleArr = secElements.getSecureElementArray();
			if ( secureEleArr != null)
			{
				int length = secureEleArr.length;
				qNames = new QName[length];

				for (int i = 0; i < length; i++)
				{
					String namespace = secureEleArr[i].getNamespace();
					String name = secureEleArr[i].getName();
					// Each namespace and name pair goes through an XMLName to get the QName the
					// specs expect.
					XMLName xmlName = ElementFactory.createXMLName(namespace, name);
					qNames[i] = Utils.getQName(xmlName) ;
				}
			}
		}

		return qNames;

	}

}
