package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.IReferenceType;
import com.bea.control.Issue;
import com.bea.control.ValidateAttribute;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.WsSecurityUtil;
import com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey;
import com.bea.wlw.runtime.jws.wssecurity.config.PublicKey;
import com.bea.wlw.runtime.jws.wssecurity.config.SecureElements;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.util.Logger;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlOptions;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;
import weblogic.security.internal.encryption.JSafeEncryptionServiceFactory;
import weblogic.utils.encoders.BASE64Decoder;

/**
 *
 *  This is a validator for the weblogic wsse file. Its is used to validate
 *  properties in the weblogic wsse file.
 *
 */
public class WsseTagValidator
  implements ValidateAttribute

{
  
  private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.jws.compiler.WsseTagValidator");

  /**
   *  Hold the description and prescription strings.
   */
  static class WsseIssue implements Issue
  {
    boolean _error = false;
    String _desString;
    String _presString;

    public WsseIssue(boolean error, String actualDesString, String actualPresString)
    {
      _error = error;
      _desString = actualDesString;
      _presString = actualPresString;
    }
    /**
     *  return true if this issue is a compile error.
     *  return false if it is only a warning.
     */
    public boolean isError()
    {
      return _error;
    }
    /**
     *  a description of the validation issue.
     */
    public String getDescription()
    {
      return _desString;
    }
    /**
     *  a prescription of the validation issue.
     */
    public String getPrescription()
    {
      return _presString;
    }
  }

  /**
   * A '#' anywhere in the attribute value is rejected before the file is read.
   */
  private static final String SHARP = "#";

  /**
   * Wraps a single issue in the one-element array form that every validator returns.
   */
  private static Issue[] wsseIssue(boolean error, String des, String pres)
  {
    Issue issues[] = new Issue[1];

    issues[0] = new WsseIssue (error, des, pres);
    return issues;
  }

  /**
   *  Holds the actual validation code for compile time.
   */
  public Issue[] validateDuringCompile(final String attributeType,
                             final String value, final Map context)
  {
    // Returns at most one issue. Null means the policy passed, or that the parser returned null.
    if (value != null && value.indexOf(SHARP) != -1)
    {
      String err = Resources.getString ("knex_729830879");
      String rx = Resources.getString ("knex_1831494066", SHARP);

      return wsseIssue (true, err, rx);
    }

    //----- Get the Instream from the value.

    IReferenceType refType = (IReferenceType) JavaContext.get().getEntity();
    InputStream is = null;

    // A null or empty value leaves the stream null and falls through to the "cannot read file"
    // error.
    if (value != null && value.length() > 0)
      is = CompilerUtil.getInputStreamForFileAttr (refType, value, null, null);

    if (is != null)
    {
      try
      {
        WsSecurityPolicyDocument doc = WsSecurityPolicyDocument.Factory.parse (is);

        if (doc == null)
          return null;

        Collection      errors = new ArrayList();
        boolean         validDocument = true;

        // Schema validation runs before the tag checks, so those checks can rely on the document's
        // structure.
        validDocument =
          doc.validate (new XmlOptions().setErrorListener (errors));

        if (!validDocument)
        {
          Object errorString = null;
          Iterator it = errors.iterator();

          if (it.hasNext ())
            errorString = it.next();

          String err = Resources.getString ("knex_1421918923");

          // Only the first schema error is reported. errorString is assumed non-null once
          // validation has failed.
          return wsseIssue (true, errorString.toString(), err);
        }

        //--- Validate Tags ...

        WsSecurityPolicyDocument.WsSecurityPolicy policy = doc.getWsSecurityPolicy ();

        if (policy != null)
        {
          // Policy errors are reported first; the clear-text password warning comes after them.
          Issue [] issues0 = validatePolicy (policy);
          if (issues0 != null)
            return issues0;
          // We go ahead and check for cleartext passwords,
          // but there are cases where we won't actually be able to
	  // determine the password - so if we cannot return any issues, just
	  // pretend like we never noticed!
          Issue [] issues1 = checkForClearTextPasswords (policy);

          // Only warnings (error=false) are produced here.
          if (issues1 != null)
            return issues1; // This will be a warning and not an error
	  else
	    return null;
        }
        else
        {
          String err = Resources.getString ("knex_1512442730");
          String rx = Resources.getString ("knex_1692934902");

          return wsseIssue (true, err, rx);
        }
      }
      catch (Exception e)
      {
        // Parse failures and runtime exceptions from the checks land here and become a single
        // error that carries the exception message.
        if (_log.isErrorEnabled()) {
          Object[] __args = new Object[0];
          // With no arguments, the format call returns the message unchanged.
          String __msg = Wiki.wikiToPlainText(MessageFormat.format("Exception trying to load wsse policy definition", __args));
          _log.error(__msg, e);
        }

        String err = Resources.getString ("knex_1602427609", e.getMessage());
        String rx = Resources.getString ("knex_195633219");

        return wsseIssue (true, err, rx);
      }
    }
    else
    {
      String err = Resources.getString ("knex_73804430", value);

      return wsseIssue (true, err, "");
    }
  }
  /**
   *  Holds the actual validation code for edit time.
   */
  public Issue[] validateDuringEdit(final String attributeType,
                             final String value)
  {
    return null;
  }

  /**
   * Validates the data specified in the policy file.
   * first step: do we have inbound, outbound, or both policies?
   * second step: validate the inbound token, if there is one.  If there is no token
   * defined, then ignore.
   * third step: validate inbound encryption.
   * fourth step: validate user token
   * fifth step: validate outbound encryption
   * sixth step: validate signature key
   */
  private final static Issue[] validatePolicy (WsSecurityPolicyDocument.WsSecurityPolicy policy)
  {
    //----- First step: do we have inbound, outbound, or both?

    WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn  inboundSec = policy.getWsSecurityIn ();
    WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundSec = policy.getWsSecurityOut ();

    // Checks stop at the first failure, so at most one issue is returned: inbound first, then
    // outbound.
    Issue issues[] = null;

    if (inboundSec == null && outboundSec == null)
    {
      // At least an inbound or an outbound element must be defined inside of the wsse file.
      String err = Resources.getString ("knex_1787894633");
      String rx = Resources.getString ("knex_307585357");

      return wsseIssue (true, err, rx);
    }

    issues = validateInboundPolicy (inboundSec); // does nothing if inboundSec is null.

    if (null == issues)
    {
      issues = validateOutboundPolicy (outboundSec); // does nothing if outboundSec is null.
      if (null != issues)  return issues;
    } else return issues; // Go ahead and return validateInboundPolicy results if error exists.
    // Reaching here means both checks returned null.
    return issues; // this will always equal null
  }

  /**
   * Does nothing if inboundSec is null.
   */
  private final static Issue[] validateInboundPolicy 
	(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn inboundSec)
  {
    Issue issues[] = null;
    
    if (null != inboundSec)
    {
      WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token token = inboundSec.getToken ();
      WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encrypt = inboundSec.getEncryptionRequired ();
      // An absent element reads as false, so sign alone can satisfy the rule below.
      boolean sign = inboundSec.getSignatureRequired ();
      
      //----- I need a token, encryption, or signature defined inside of the wsse
      //----- file.

      if (null == token && null == encrypt && false == sign)
      {
        String err = Resources.getString ("knex_960738447");
        String rx = Resources.getString ("knex_963857467");

        return wsseIssue (true, err, rx);
      }

      //----- Second step: validate the inbound token, if there is one. - does nothing if token is null;

      issues = validateInboundToken (token);  // does nothing if token is null;

      if (null == issues)
      {
        // Third step: validate inbound encryption.
  
        issues = validateInboundEncryption (encrypt);
        if (null != issues)  return issues;
      } else return issues;
    }
    return issues;
  }

  public static Issue[] validateInboundToken 
	(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token token)
  {
    Issue issues[] = null;
    
    // Second step: validate the inbound token, if there is one.
    // if there is no token, then there will be no null pointer exception.
    // In this case token will be null, and so we do nothing.

    if (null != token)
    {
      //----- Only the UserName enum is accepted.

      WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.Enum tokenType =
        token.getTokenType ();

      // Enum values are singletons, so identity comparison is enough; a missing type also fails.
      if (tokenType != WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.USERNAME)
      {
        String err = Resources.getString ("knex_480825002");
        String rx = Resources.getString ("knex_948420969");

        issues = wsseIssue (true, err, rx);
      }
    }
    return issues; // just get null if token was null or everything went OK.
  }

  public static Issue[] validateInboundEncryption 
	(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encrypt)
  {
    Issue issues[] = null;

    if (null != encrypt)
    {
      // encrypt will only be null if there is no EncryptionRequired tag
      // in the policy file.  In this case, we do nothing.

      PrivateKey decryptionKey = encrypt.getDecryptionKey ();

      if (null != decryptionKey)
      {
        // If the key is present, the result comes from the private key's alias and password
        // checks.
        issues = validatePrivateKey (decryptionKey);
      }

      else
      {
        String err = Resources.getString ("knex_380247563");
        String rx = Resources.getString ("knex_768103409");
        return wsseIssue (true, err, rx);
      }
    }
    return issues; // just get null if encryption and decryptionKey were null or everything went OK.
  }

  public static Issue[] validateOutboundPolicy
	(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundSec)
  {
    Issue issues[] = null;

    // if outboundSec is null, there must have been no outbound 
    // wsSecurity tag in the policy file.  Therefore, they did not want
    // any outbound policy.  Do nothing.

    if (null != outboundSec)
    {
      WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption encryption =
        outboundSec.getEncryption ();
      WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken token =
        outboundSec.getUserNameToken ();
      PrivateKey signatureKey = outboundSec.getSignatureKey ();

      // Encryption, token and signature key are checked in that order; the first failure returns.
      if (null == encryption && null == token && null == signatureKey)
      {
        // At least encryption, token, or signature must be set.

        String err = Resources.getString ("knex_1377594413");
        String rx = Resources.getString ("knex_1673918773");

        return wsseIssue (true, err, rx);
      }
      
      // Fourth step: validate user token
  
      issues = validateOutboundToken (token);
      if (null != issues) return issues;
      else
      {

      // Fifth step: validate outbound encryption
  
        if (encryption != null)
        {
          issues = validateOutboundEncryption (encryption);
        }
        else
        {
          // Additional encrypted elements without an encryption element produce this error.
          SecureElements encryptElements =
            outboundSec.getAdditionalEncryptedElements ();
          if (encryptElements != null)
          {
             // Do we have additional encrypt elements, if so there must be
             // an encryption and an encryption key defined, otherwise this is an error
             // case.

            String err = Resources.getString ("knex_1377594413");
            String rx = Resources.getString ("knex_2109408701");

            return wsseIssue (true, err, rx);
          }
        }
        if (null != issues)  return issues;
        else
        {

        // Sixth step: validate signature
  
          if (null != signatureKey )
          {
             issues = validateOutboundSignature (signatureKey);
          }
          else
          {
            SecureElements signElements =
              outboundSec.getAdditionalSignedElements ();
  
            if (signElements != null)
            {
               // Do we have additional sign elements, if so there must be
               // an signature, otherwise this is an error case.
  
              String err = Resources.getString ("knex_1377594413");
              String rx = Resources.getString ("knex_777590270");
  
              return wsseIssue (true, err, rx);
            }
          }
          if (null != issues) return issues;
        }
      }
    }
    return issues; // always null
  }

  public static Issue[] validateOutboundToken
	(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken uNameToken)
  {
    Issue issues[] = null;
    
    if (null != uNameToken)
    {
      issues = validateUserNameToken (uNameToken);
    }
    
    return issues;
  }

  public static Issue[] validateUserNameToken
	(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken uNameToken)
  {
    String uName = uNameToken.getUserName ();
    WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password  pwd =
      uNameToken.getPassword ();

    Issue issues[] = null;
    
    // Only when both are null. A null password with a user name present reaches stringValue below
    // and throws; that exception is reported as an error by the caller.
    if (pwd == null && uName == null)
    {
      String err = Resources.getString ("knex_1850393574");
      String rx = Resources.getString ("knex_1670912631");
      issues = wsseIssue (true, err, rx);
    }
    else 
    {
      String password = ((SimpleValue)pwd).stringValue ();
      String type = pwd.getType ();
  
      if (uName == null || uName.length () == 0)
      {
        String err = Resources.getString ("knex_1059052754");
        String rx = Resources.getString ("knex_633409321");
        issues = wsseIssue (true, err, rx);
      }
      if (null == issues)
      {
        if (password == null || password.length () == 0)
          {
            String err = Resources.getString ("knex_387713736");
            String rx = Resources.getString ("knex_809380660");
      
            issues = wsseIssue (true, err, rx);
          }
        if (issues == null)
        {
          // Only the "text" password type is accepted, compared ignoring case; a null type throws.
          if (!type.equalsIgnoreCase ("text"))
          {
            String err = Resources.getString ("knex_529183324");
            String rx = Resources.getString ("knex_417520316");
      
            issues = wsseIssue (true, err, rx);
          }
        }
      }
    }
    return issues;
  }

  public static Issue[] validateOutboundEncryption 
	(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption encryption)
  {
    PublicKey encryptKey = encryption.getEncryptionKey ();
    boolean useInboundSignature = encryption.getUseInboundSignatureCertificate ();
    Issue issues[] = null;
    
    // An inbound signature certificate can stand in for an explicit encryption key.
    if (encryptKey == null && !useInboundSignature)
    {
      // Either an encryption key or useInboundSignatureCertificate must be defined.
     
      String err = Resources.getString ("knex_673381430");
      String rx = Resources.getString ("knex_1313648641");
      
      issues = wsseIssue (true, err, rx);
    }

    // When a key is present, its result replaces any earlier issue.
    if (null != encryptKey)
    {
      issues = validatePublicKey (encryptKey);
    }
    
    return issues;
  }

  public static Issue[] validateOutboundSignature (PrivateKey signatureKey)
  {
    return validatePrivateKey (signatureKey);
  }

  public static Issue[] validatePublicKey 
	(PublicKey key)
  {
    String alias = key.getAlias ();
    byte[] certificate = key.getX509Certificate ();
    Issue issues[] = null;

    // The alias is checked first; the certificate is examined only when the alias is null.
    if (alias == null && certificate == null)
    {
      // Either an alias or an X509Certificate must be defined.

      String err = Resources.getString ("knex_921641679");
      String rx = Resources.getString ("knex_1845755936");
      issues = wsseIssue (true, err, rx);
    }
    else if (null != alias)
    {
      if (alias.length () == 0)
        {
          String err = Resources.getString ("knex_1803402483");
          String rx = Resources.getString ("knex_762021376");
  
          issues = wsseIssue (true, err, rx);
        }
    } else if (null != certificate)
      {
        if (certificate.length == 0)
          {
            String err = Resources.getString ("knex_1206341658");
            String rx = Resources.getString ("knex_1512718560");
  
            issues = wsseIssue (true, err, rx);
          }
      }
      
    return issues;
  }
  public static Issue[] validatePrivateKey
	(PrivateKey key)
  {
    String alias = key.getAlias ();
    String password = key.getPassword ();
    Issue issues[] = null;

    // The alias is checked before the password, and only the first failure is reported.
    if (alias == null || alias.length() == 0)
    {
      String err = Resources.getString ("knex_1346526668");
      String rx = Resources.getString ("knex_775604591");

      issues = wsseIssue (true, err, rx);
    }

    if (issues == null && (password == null || password.length () == 0))
    {
      String err = Resources.getString ("knex_387713736");
      String rx = Resources.getString ("knex_1905941597");

      issues = wsseIssue (true, err, rx);
    }
    
    return issues;
  }

  /**
   * Checks all password elements in the policy file for items in clear text.
   */
  public static Issue[] checkForClearTextPasswords (WsSecurityPolicyDocument.WsSecurityPolicy policy)
  {
    // Each check below overwrites issues, so at most one warning comes back even if several
    // passwords are plain text. With no secret key file, a warning is always returned.
    InputStream secretKeyFile = WsSecurityUtil.getSecretKeyFile();

    Issue issues[] = null;
    String rx = Resources.getString ("knex_50000046");

    if (secretKeyFile != null)
      {
        Properties props = new Properties();
        String encryptedPassword = null;
        String decryptedPassword = null;

        try { 
          props.load(secretKeyFile);

          String saltString = props.getProperty("data1");
          String passwordString = props.getProperty("data2");
          String encryptedKeyString = props.getProperty("data3");
          
          // The properties data1, data2 and data3 supply the salt, password and encrypted key for
          // the encryption service.
          byte salt[] = new BASE64Decoder().decodeBuffer (saltString);
          byte encryptedKey[] = new BASE64Decoder().decodeBuffer (encryptedKeyString);
	  
	  EncryptionService es = new JSafeEncryptionServiceFactory().
	    getEncryptionService(salt, passwordString, encryptedKey);
          ClearOrEncryptedService coes = new ClearOrEncryptedService (es);

          //----- Check the encrypted key store password.

          WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore keyStore = policy.getKeyStore();

          if (keyStore != null) {
            encryptedPassword = keyStore.getKeyStorePassword ();
            // A value that decrypts to itself was not encrypted, so it is treated as clear text.
            decryptedPassword = coes.decrypt (encryptedPassword);

            if (encryptedPassword.equals(decryptedPassword)) {
              String warn = Resources.getString ("knex_1185074363");
              issues = wsseIssue (false, warn, rx);
            }
          }

          //----- Check the inbound decryption password.

          WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn inboundPolicy =
            policy.getWsSecurityIn();

          if (inboundPolicy != null) {

            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encryptionRequired = null;
            encryptionRequired = inboundPolicy.getEncryptionRequired ();

            if (encryptionRequired != null) {
              PrivateKey privateKey = encryptionRequired.getDecryptionKey ();

              if (privateKey != null) {
                encryptedPassword = privateKey.getPassword ();
                decryptedPassword = coes.decrypt (encryptedPassword);

                if (encryptedPassword.equals(decryptedPassword)) {
                  String warn = Resources.getString ("knex_1185074363");
                  issues = wsseIssue (false, warn, rx);
                }
              }
            }
          }

          //----- Check the outbound password for the user name token.

          WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy =
            policy.getWsSecurityOut ();

          if (outboundPolicy != null) {
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken uToken =
              outboundPolicy.getUserNameToken();

            if (uToken != null) {
              WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password  pwd =
                uToken.getPassword ();

              // pwd is assumed non-null whenever a user name token is present.
              encryptedPassword = ((SimpleValue)pwd).stringValue ();
              decryptedPassword = coes.decrypt (encryptedPassword);

              if (encryptedPassword.equals(decryptedPassword)) {
                String warn = Resources.getString ("knex_1185074363");
                issues = wsseIssue (false, warn, rx);
              }
            }

            //----- Check the signature key of the outbound policy password.

            {
              PrivateKey privateKey = outboundPolicy.getSignatureKey ();

              if (privateKey != null) {
                encryptedPassword = privateKey.getPassword ();
                decryptedPassword = coes.decrypt (encryptedPassword);

                if (encryptedPassword.equals(decryptedPassword)) {
                  String warn = Resources.getString ("knex_1185074363");
                  issues = wsseIssue (false, warn, rx);
                }
              }
            }
          }
        } catch (IOException ioe)
          {
            // Failure to read the key file is only a warning, so compilation is never blocked.
            String warn = Resources.getString ("knex_1655659962");

            issues = wsseIssue (false, warn, rx);
          }
        finally {
          try {
            // Closed on every path, including exceptions other than IOException that propagate to
            // the caller.
            secretKeyFile.close();
          } catch (IOException e) {
            // ignored
          }
        }
      } else {
      // came back null
      String warn = Resources.getString ("knex_1185074363");
      issues = wsseIssue (false, warn, rx);
    }
    return issues;
  }
}
