package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.language.Context;
import com.bea.wlw.runtime.core.compiler.StringBasedType;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.jws.dispatcher.WsSecurityUtil;
import com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey;
import com.bea.wlw.runtime.jws.wssecurity.config.PublicKey;
import com.bea.wlw.runtime.jws.wssecurity.config.SecureElements;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password;
import com.bea.wlw.util.Logger;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;
import weblogic.security.internal.encryption.JSafeEncryptionServiceFactory;
import weblogic.utils.encoders.BASE64Decoder;

/**
 * Validate wssecuritypolicy config files given in &lt;file&gt; annotation
 * 
 */
public class WsSecurityFileType
	extends StringBasedType.FileType
{	
    private static final Logger _log = new InternalLogger(
    		"com.bea.wlw.runtime.jws.compiler.WsSecurityFileType");
	
	/**
	 * Reports a diagnostic for names starting with '#'
	 */
	protected String checkName(String name, IToken first, IToken last)
	{
		if (name.indexOf('#') == 0)
		{
			Object[] args = new Object[]{};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1913129649", first, last, args);
		}
		return super.checkName(name, first, last);
	}

	/**
	 * Reports at most one schema error, then checks the logical rules: inbound first, then
	 * outbound only if inbound passed. The clear text password scan still runs for any parsed
	 * policy, even one that failed validation.
	 */
	protected boolean checkFile(InputStream is, IToken first, IToken last)
	{		
		boolean retVal = true;
		WsSecurityPolicy policy = null;
		try
		{
			policy = WsSecurityPolicyDocument.Factory.parse(is).getWsSecurityPolicy();
			if (policy != null)
			{
				// Check for valid xml file
				Collection errors = new ArrayList();
				boolean validDocument = true;                
				XmlOptions xmlOptions = new XmlOptions().setErrorListener(errors);
				validDocument = policy.validate(xmlOptions);
				if (!validDocument)
				{
					// An invalid xml file, return with retVal false
					Object errorString = null;
					Iterator it = errors.iterator();
					// Only the first validation error is passed to the diagnostic; the rest are
					// dropped. With no errors collected the argument stays null.
					if (it.hasNext())
						errorString = it.next();
					Object[] args = new Object[]{errorString};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_409994355", first, last, args);                        
					return false;
				}
				else
				{
					// A valid xml policy document, check for conformance with the logical schema
					WsSecurityIn inboundSec = policy.getWsSecurityIn();
					WsSecurityOut outboundSec = policy.getWsSecurityOut();
					if ((inboundSec == null) && (outboundSec == null))
					{
						// Document should have at least inbound or outbound element, but
						// it conforms to the schema.
						Object[] args = new Object[]{};
						if (Context.get() != null)
							Context.get().addDiagnostic("knex_1590339325", first, last, args);
						retVal = false;
					}
					else
					{
						// Check if inbound policy is valid
						retVal = validateInboundPolicy(inboundSec, first, last);
						// Short-circuits so that only the first failing section is reported.
						if (retVal)
							retVal = validateOutboundPolicy(outboundSec, first, last);
					}
				}
			}
			else
			{
				// This is not a valid wssecurity policy file
				Object[] args = new Object[]{};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_1885603346", first, last, args);
				retVal = false;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			Object[] args = new Object[]{};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1310944170", first, last, args);
			retVal = false;
		}
		// If we got a wssecurity policy file, i.e. valid or invalid policy file, we will
		// check if it contains clear text passwords
		if (policy != null)
			checkForClearTextPasswords(policy, first, last);
		return retVal;
	}

	/**
	 * Validates inbound policy elements.
	 */
	private boolean validateInboundPolicy(WsSecurityIn inboundSec, IToken first, IToken last)
	{
		boolean retVal = true;
		
		if (inboundSec != null)
		{
			Token token = inboundSec.getToken();
			EncryptionRequired encrypt = inboundSec.getEncryptionRequired();
			boolean sign = inboundSec.getSignatureRequired();
			
			// A missing signature-required element reads as false here, so an inbound element with
			// none of the three children is rejected.
			if (token == null && encrypt == null && !sign)
			{
				// At least one of these three elements is required, but none of them
				// is present
				Object[] args = new Object[]{};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_2104450099", first, last, args);
				retVal = false;					
			}
			else
			{
				// Perform element specific checks for inbound security policy. Token identifies
				// the type of token expected in inbound message and is using UserName
				retVal = validateInboundToken(token, first, last);;
				if (retVal)
				{
					// encrypt identifies the private key identifier used for decrypting inbound message
					retVal = validateInboundEncryption(encrypt, first, last);
				}
			}
		}
		return retVal;
	}
	
	
	/**
	 * Element level validation for inbound security policy
	 */
	private boolean validateInboundToken(Token token, IToken first, IToken last)
	{
		boolean retVal = true;
		if (token != null)
		{
			// only the username token type is accepted
			TokenType.Enum tokenType = token.getTokenType();
			
			// Enum constants are compared by identity; a missing token type is null and is
			// rejected like any other type.
			if (tokenType == TokenType.USERNAME)
			{
				retVal = true;
			}
			else
			{
				Object[] args = new Object[]{};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_967655352", first, last, args);
				retVal = false;
			}
		}
		return retVal;
	}

	/**
	 * Element level validation for inbound security policy
	 */
	private boolean validateInboundEncryption(EncryptionRequired encrypt, IToken first, IToken last)
	{
		boolean retVal = true;
		if (encrypt != null)
		{
			// a decryption key is required
			PrivateKey decryptionKey = encrypt.getDecryptionKey();
			if (decryptionKey != null)
			{
				retVal = validatePrivateKey(decryptionKey, first, last);
			}
			else
			{
				Object[] args = new Object[]{};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_888760374", first, last, args);
				retVal = false;
			}
		}
		return retVal;
	}

	/**
	 * Validates outbound policy elements. Outbound encryption uses public key or use inbound
	 * signature certificate. Outbound signing uses private key. Additional encrypted or signed
	 * elements are rejected when the matching encryption or signature element is missing.
	 */
	private boolean validateOutboundPolicy(WsSecurityOut outboundSec, IToken first, IToken last)
	{
		boolean retVal = true;
		
		// outboundSec is allowed to be null
		if (outboundSec != null)
		{
			Encryption encryption = outboundSec.getEncryption();
			UserNameToken token = outboundSec.getUserNameToken();
			PrivateKey signatureKey = outboundSec.getSignatureKey();

			// An empty outbound element is rejected. A null outbound element is accepted because
			// the caller already ensured inbound or outbound exists.
			if (encryption == null && token == null && signatureKey == null)
			{
				// At least one of these three elements is required, but none of them
				// is present
				Object[] args = new Object[]{};
				if (Context.get() != null)
					Context.get().addDiagnostic("knex_2061470529", first, last, args);
				retVal = false;
			}
			else
			{
				// Perform element specific checks for outbound security policy. Token identifies
				// the type of token used in outbound message and is using UserName
				retVal = validateOutboundToken(token, first, last);
				if (retVal)
				{
					// encryption identifies the key used for encrypting the outbound message
					if (encryption != null)
					{
						retVal = validateOutboundEncryption(encryption, first, last);
					}
					else
					{
						// additional encrypted elements need an encryption element
						SecureElements encryptElements = outboundSec.getAdditionalEncryptedElements();
						if (encryptElements != null)
						{
							Object[] args = new Object[]{};
							if (Context.get() != null)
								Context.get().addDiagnostic("knex_965954269", first, last, args);
							retVal = false;
						}	
					}
					if (retVal)
					{
						if (signatureKey != null)
						{
							retVal = validateOutboundSignature(signatureKey, first, last);
						}
						else
						{
							SecureElements signElements = outboundSec.getAdditionalSignedElements();
							if (signElements != null)
							{
								Object[] args = new Object[]{};
								if (Context.get() != null)
									Context.get().addDiagnostic("knex_793170970", first, last, args);
								retVal = false;
							}	
						}
					}
				}
			}
		}
		return retVal;
	}
	
	
	/**
	 * Element level validation for outbound security policy
	 */
	private boolean validateOutboundToken(UserNameToken uNameToken, IToken first, IToken last)
	{
		boolean retVal = true;
		if (uNameToken == null)
		{
	    	retVal = true;
	   	}
	   	else
	   	{
	   		retVal = validateUserNameToken(uNameToken, first, last);
	   	}
		return retVal;
	}

	/**
	 * Performs some simple checks on username token elements
	 */
	private boolean validateUserNameToken(UserNameToken uNameToken, IToken first, IToken last)
    {
    	boolean retVal = true;
    	String uName = uNameToken.getUserName();
    	Password pwd = uNameToken.getPassword();
    	// The username is checked before the password, and each check runs only if the previous
    	// one passed, so only the first problem is reported.
    	if (pwd == null && uName == null)
    	{
    		// At least one of these two elements is required, but none of them
    		// is present
    		Object[] args = new Object[]{};
    		if (Context.get() != null)
    			Context.get().addDiagnostic("knex_799283081", first, last, args);
    		retVal = false;
    	}
    	else
    	{
	    	// only the 'text' password type is accepted
	    	String password = pwd == null ? null : ((SimpleValue)pwd).stringValue();
	    	String type = pwd == null ? null : pwd.getType();
	    	if (uName == null || uName.length() == 0)
	    	{
	    		Object[] args = new Object[]{};
	    		if (Context.get() != null)
	    			Context.get().addDiagnostic("knex_470314500", first, last, args);
	    		retVal = false;
	    	}
	    	if (retVal)
	    	{
		    	if (password == null || password.length() == 0)
		    	{
		    		Object[] args = new Object[]{};
		    		if (Context.get() != null)
		    			Context.get().addDiagnostic("knex_953533302", first, last, args);
		    		retVal = false;
		    	}
		    	if (retVal)
		    	{
			    	// Reached only when the password is non-empty, so pwd is non-null here. A null
			    	// type attribute would throw at this point.
			    	if (!type.equalsIgnoreCase("text"))
			    	{
			    		Object[] args = new Object[]{};
			    		if (Context.get() != null)
			    			Context.get().addDiagnostic("knex_1848036331", first, last, args);
			    		retVal = false;
			    	}
		    	}
	    	}
    	}
    	return retVal;
    }

	/**
	 * Element level validation for outbound security policy
	 */
	private boolean validateOutboundEncryption(Encryption encryption, IToken first, IToken last)
	{
		PublicKey encryptKey = encryption.getEncryptionKey();
		boolean useInboundSignature = encryption.getUseInboundSignatureCertificate();
		// Needs either an explicit encryption key or the flag to reuse the inbound signature
		// certificate. When both are present, the key is still validated.
		if (encryptKey == null && !useInboundSignature)
		{
			// At least one of these two elements is required, but none of them
			// is present
			Object[] args = new Object[]{};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_460305282", first, last, args);
			return false;
		}
		else
		{
		    // Either encryptKey is present or useInboundSignature is true or both. If encryptKey is here,
			// it should have valid x509 cert, if not then it would be an error
		    if (encryptKey != null)
		    {
		    	return validatePublicKey(encryptKey, first, last);
		    }
		    // request or response uses inbound signature certificate
		    return true;
		}
	}

	/**
	 * Checks outbound signature element
	 */
	private boolean validateOutboundSignature(PrivateKey signatureKey, IToken first, IToken last)
	{
		return validatePrivateKey(signatureKey, first, last);
	}
    

	/**
	 * Checks  public key element. The possible values are: valid x509 certificate file or
	 * a well known certificate alias.
	 */
	private boolean validatePublicKey(PublicKey key, IToken first, IToken last)
	{
		boolean retVal = true;
		String alias = key.getAlias();
		byte[] certificate = key.getX509Certificate();
		
		if (alias == null && certificate == null)
		{
			Object[] args = new Object[]{};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1715353846", first, last, args);
			return false;					
		}
		else
		{
			// When an alias is given, only the alias is checked and any certificate bytes are
			// ignored. An empty alias is an error.
			if (alias != null)
			{
				if (alias.length() == 0)
				{
					Object[] args = new Object[]{};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1819656344", first, last, args);
					retVal = false;												
				}					
			}
			else
			{
				// valid x509 certificate is supported. Alias  null case has been
				// taken care of above and alias null && cert null case returns with error
				// If cert is not null, we have to ensure it has non-zero length
				if (certificate != null)
				{
					if (certificate.length == 0)
					{
						// no x509 certificate bytes
						Object[] args = new Object[]{};
						if (Context.get() != null)
							Context.get().addDiagnostic("knex_999988371", first, last, args);							
						retVal = false;
					}
				}
			}			
		}
		return retVal;
	}

	/**
	 * Checks the alias and password of a private key element.
	 */
	private boolean validatePrivateKey(PrivateKey key, IToken first, IToken last)
	{
		boolean retVal = true;
		String alias = key.getAlias();
		String password = key.getPassword();
		
		// The password is checked only after the alias passes. The empty-password diagnostic is
		// the same one used for the username token.
		if (alias == null || alias.length() == 0)
		{
			Object[] args = new Object[]{};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1782971546", first, last, args);
			retVal = false;
		}
		
		if (retVal)
		{
			if (password == null || password.length() == 0)
			{
		    	Object[] args = new Object[]{};
		    	if (Context.get() != null)
		    		Context.get().addDiagnostic("knex_953533302", first, last, args);
		    	retVal = false;
			}
		}
		return retVal;
	}
    
    /**
	 * Reports a diagnostic for each password of the policy that is stored
	 * in clear text. Passwords are decrypted with a JSafe encryption service
	 * whose salt, password and encrypted key are read from the secret key file.
	 * 
	 * @param policy
	 * @param first
	 * @param last
	 */
    private void checkForClearTextPasswords(WsSecurityPolicyDocument.WsSecurityPolicy policy, 
			IToken first, IToken last)
    {
		// Without a secret key file, clear text cannot be detected, so the clear text diagnostic
		// is reported unconditionally.
		InputStream secretKeyFile = WsSecurityUtil.getSecretKeyFile();
		if (secretKeyFile != null)
		{			
			Properties props = new Properties();
			String salt = null, password = null, encryptedKey = null;
			String encryptedPassword = null, decryptedPassword = null;
			try 
			{
				props.load(secretKeyFile);
				salt = props.getProperty("data1");
				password = props.getProperty("data2");
				encryptedKey = props.getProperty("data3");
				
				// The three properties must all be present and decodable. Any failure here falls
				// to the generic exception diagnostic, and no passwords are checked.
				byte[] saltBytes = new BASE64Decoder().decodeBuffer(salt);
				byte[] encryptedKeyBytes = new BASE64Decoder().decodeBuffer(encryptedKey);
				EncryptionService es = (new JSafeEncryptionServiceFactory()).getEncryptionService(saltBytes, 
						password, encryptedKeyBytes);
				ClearOrEncryptedService coes = new ClearOrEncryptedService(es);
				
				KeyStore keyStore = policy.getKeyStore();
					if (keyStore != null)
					{
						encryptedPassword = keyStore.getKeyStorePassword();
						// A password counts as clear text when decryption returns it unchanged.
						// Each flagged password reports the same diagnostic, so one file can
						// produce several.
						decryptedPassword = coes.decrypt(encryptedPassword);
						if (encryptedPassword.equals(decryptedPassword))
						{
							Object[] args = new Object[]{};
							if (Context.get() != null)
								Context.get().addDiagnostic("knex_404398624", first, last, args);
						}
					}
					WsSecurityIn inboundPolicy = policy.getWsSecurityIn();
					if (inboundPolicy != null)
					{
						EncryptionRequired encryptionRequired = inboundPolicy.getEncryptionRequired();
						if (encryptionRequired != null)
						{
							PrivateKey privateKey = encryptionRequired.getDecryptionKey();
							if (privateKey != null)
							{
								encryptedPassword = privateKey.getPassword();
								// A null key password would throw here and abort the remaining
								// checks through the generic exception handler.
								decryptedPassword = coes.decrypt(encryptedPassword);
								if (encryptedPassword.equals(decryptedPassword))
								{
									Object[] args = new Object[]{};
									if (Context.get() != null)
										Context.get().addDiagnostic("knex_404398624", first, last, args);										
								}
							}
						}
					}
					WsSecurityOut outboundPolicy = policy.getWsSecurityOut();
					if (outboundPolicy != null)
					{
						UserNameToken uToken = outboundPolicy.getUserNameToken();
						if (uToken != null)
						{
							Password pwd = uToken.getPassword();
							// The cast assumes the password element exists. When the token has
							// only a username, pwd is null, and the resulting exception ends the
							// scan.
							encryptedPassword = ((SimpleValue)pwd).stringValue();
							decryptedPassword = coes.decrypt(encryptedPassword);
							if (encryptedPassword.equals(decryptedPassword))
							{
								Object[] args = new Object[]{};
								if (Context.get() != null)
									Context.get().addDiagnostic("knex_404398624", first, last, args);
							}												
						}
						PrivateKey privateKey = outboundPolicy.getSignatureKey();
						if (privateKey != null)
						{
							encryptedPassword = privateKey.getPassword();
							decryptedPassword = coes.decrypt(encryptedPassword);
							if (encryptedPassword.equals(decryptedPassword))
							{
								Object[] args = new Object[]{};
								if (Context.get() != null)
									Context.get().addDiagnostic("knex_404398624", first, last, args);
							}												
						}
					}
			}
			catch (IOException ioe)
			{
	    		Object[] args = new Object[]{};
	    		if (Context.get() != null)
	    			Context.get().addDiagnostic("knex_190886717", first, last, args);
			}
			catch (Exception e)
			{
	    		Object[] args = new Object[]{};
	    		if (Context.get() != null)
	    			Context.get().addDiagnostic("knex_1583810894", first, last, args);
			}
			finally
			{
				try 
				{
					// The stream is always closed, whether or not the scan succeeded. A failure
					// while closing is ignored so it does not hide the earlier result.
					secretKeyFile.close();
				} 
				catch (IOException ioe)
				{
					// ignore it
				}
					
			}
		}
		else
		{
    		Object[] args = new Object[]{};
    		if (Context.get() != null)
    			Context.get().addDiagnostic("knex_404398624", first, last, args);
		}		
	}
	

}
