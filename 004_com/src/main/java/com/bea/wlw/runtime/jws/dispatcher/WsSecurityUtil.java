/*
 * Finds a web service's WS-Security policy document and decrypts the passwords inside it. Both
 * public lookups first try a dispatcher tag whose filename attribute names a define, and parse
 * that define's XML text from the given annotation map. Only when that yields nothing do they fall
 * back to a class-level annotation whose file attribute names a policy file in the project. Parse
 * failures on the define path are recorded as load errors, while on the file path they are only
 * logged, and either way the caller gets null. A later call to decryptPasswords rewrites the
 * password fields of a loaded document in place, using key material read from a properties file
 * and cached in a static field.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.compiler.fileinfo.IFileInfo;
import com.bea.language.Context;
import com.bea.wlw.runtime.core.dispatcher.DispAttr;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispTag;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.metadata.MetadataUtil;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;
import com.bea.wlw.util.Logger;
import com.bea.xml.SimpleValue;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;
import weblogic.security.internal.encryption.JSafeEncryptionServiceFactory;
import weblogic.utils.encoders.BASE64Decoder;

public class WsSecurityUtil {

  private static final Logger _log =
    new InternalLogger("com.bea.wlw.runtime.jws.dispatcher.WsSecurityUtil");

  /**
   * Resource name looked up by getSecretKeyFile through the compile context, and by
   * decryptPasswords through a class loader.
   */
  public final static String SECRET_KEY_FILE = "pwdencryptioninfo.key";
  /**
   * Cache shared by every call and every class loader. It is set only after a successful load, so
   * while it stays null each decryptPasswords call tries to read the file again.
   */
  private static Properties securityFileProperties = null;


  /**
   * Resolves a policy from the class annotation named by tag, for example
   * "jws:ws-security-service" when the prefix is "jws". Returns null when the annotated class, its
   * annotation map, the annotation or its file attribute is missing, when the project file cannot
   * be opened, or when parsing fails. A parse failure is logged, not reported as a load error.
   */
  private static final WsSecurityPolicyDocument getDocument(LoadContext context, String tag, DispClass dc) {
    WsSecurityPolicyDocument doc = null;
    
    String className = dc.getTheClass().getName();
    if (_log.isDebugEnabled()) {
      Object[] args = new Object[] { className };
      String msg = Wiki.wikiToPlainText(MessageFormat.format("className = {0}", args));
      _log.debug(msg);
    }

    AnnotatedClassV2 ac = AnnotatedClassV2.ensureAnnotatedClass(context, className);
    if (ac == null)
      return null;

    AnnotationMap am = ac.getClassAnnotationsV2();
    if (am == null)
      return null;
    
    Annotation annotation = am.getAnnotation(tag);
    if (annotation == null) {
      return null;
    }
    
    String fname = annotation.getAttribute("file");
    if (fname != null) {

      // A leading '#' marks a define, which only the attribute-based overload resolves; with
      // assertions off this branch leaves doc null.
      if (fname.charAt(0) == '#') {
        // Defines are not supported here.
        assert(false): "# syntax not allowed for WSSE annotations";
      }
      else {
	// since the fname was obtained as an attribute value,
	// it is not fully-qualified with the package name.  We have to
	// do it here, otherwise, getProjectFileAsInputStream will default to
	// the defaultDirectory, which will most likely be wrong
	fname = dc.getFullyQualifiedFileName(fname);
        
        InputStream is = null;
        is = context.getProjectFileAsInputStream(fname);
        // A project file that cannot be found is silent here: no log entry, just a null result.
        if (is != null) {
          try {
            doc = WsSecurityPolicyDocument.Factory.parse(is);
            if (_log.isDebugEnabled()) {
              Object[] args = new Object[] { dc.getQualifiedName(), doc.xmlText() };
              String msg = Wiki.wikiToPlainText(MessageFormat.format("Policy for {0} = {1}", args));
              _log.debug(msg);
            }
          } catch (Exception e) {
            if (_log.isErrorEnabled()) {
              Object[] args = new Object[] { fname };
              String msg = Wiki.wikiToPlainText(MessageFormat.format("failed to parse {0}", args));
              _log.error(msg);
            }
          } finally {
            // The stream is closed whether or not parsing succeeded; a close failure is only
            // logged as a warning and does not discard a parsed document.
            if (is != null) {
              try {
                is.close();
              }
              catch (IOException ioe) {
                if (_log.isWarnEnabled()) {
                  Object[] args = new Object[] {};
                  String msg = Wiki.wikiToPlainText(MessageFormat.format("Exception trying to close InputStream.", args));
                  _log.warn(msg);
                }
              }
            }
          }
        }
      }
    }
    
    return doc;
  }
  
  /**
   * Tries the core_wsse_service tag first; because attr is a DispAttr, the call there goes to the
   * define-based overload. Only when that gives no document, including when the tag is absent or
   * its define is empty or fails to parse, does it fall back to the annotation named prefix plus
   * ":ws-security-service".
   */
  public static final WsSecurityPolicyDocument getServicePolicyDocument(
          String prefix, LoadContext context, DispClass dc, AnnotationMap am)
  {
    WsSecurityPolicyDocument doc = null;

    DispTag wsSecurityTag = dc.getTag("core_wsse_service");
    if (wsSecurityTag != null) {
      if (_log.isDebugEnabled()) {
        Object[] args = new Object[] { wsSecurityTag.getName() };
        String msg = Wiki.wikiToPlainText(MessageFormat.format("Found Tag {0}", args));
        _log.debug(msg);
      }
      DispAttr attr = wsSecurityTag.getAttribute("core_wsse_service_filename");
      doc = getDocument(context, attr, am);
    }

    // fall back to the class-level annotation
    if (doc == null) {
      doc = getDocument(context, prefix + ":ws-security-service", dc);
    }
    
    return doc;
  }

  /**
   * Same two-step lookup as getServicePolicyDocument, but with the callback tag, its filename
   * attribute and the ":ws-security-callback" annotation suffix.
   */
  public static final WsSecurityPolicyDocument getCallbackPolicyDocument(
          String prefix, LoadContext context, DispClass dc, AnnotationMap am)
  {
    WsSecurityPolicyDocument doc = null;

    DispTag wsSecurityTag = dc.getTag("core_wsse_callback");
    if (wsSecurityTag != null) {
      if (_log.isDebugEnabled()) {
        Object[] args = new Object[] { wsSecurityTag.getName() };
        String msg = Wiki.wikiToPlainText(MessageFormat.format("Found Tag {0}", args));
        _log.debug(msg);
      }
      
      DispAttr attr = wsSecurityTag.getAttribute("core_wsse_callback_filename");
      doc = getDocument(context, attr, am);
    }

    // fall back to the class-level annotation
    if (doc == null) {
      doc = getDocument(context, prefix + ":ws-security-callback", dc);
    }
    
    return doc;
  }

  /**
   * Treats the attribute value as a define reference: the first character is dropped and the rest
   * is looked up in am, so "#policy" reads the define "policy". The define's own text is parsed as
   * the policy XML. Null or empty attribute or define values give null with no error. A parse
   * failure adds a load error with no location and also returns null, which lets the public
   * callers fall back.
   */
  private final static WsSecurityPolicyDocument getDocument(LoadContext context, DispAttr attr, AnnotationMap am) {
    LoadErrors errors = context.getErrors();
    WsSecurityPolicyDocument doc = null;
    
    if (attr != null) {
      String symbol = attr.getValue();
      if (_log.isDebugEnabled()) {
        Object[] args = new Object[] { symbol };
        String msg = Wiki.wikiToPlainText(MessageFormat.format("Found Symbol {0}", args));
        _log.debug(msg);
      }
      
      if (symbol != null && symbol.length() > 0) {
        String policy = MetadataUtil.getDefineValue(am, symbol.substring(1)); // strip off the leading char.
        if (policy != null && policy.length() > 0) {
          try {
            doc = WsSecurityPolicyDocument.Factory.parse(policy);
            if (_log.isDebugEnabled()) {
              Object[] args = new Object[] { attr.getName(), doc.xmlText() };
              String msg = Wiki.wikiToPlainText(MessageFormat.format("Policy for {0} = {1}", args));
              _log.debug(msg);
            }
          }
          catch (Exception e) {
            // The exception message is passed into the resource text so the load error says why
            // parsing failed.
            LoadErrors.Entry entry = LoadErrors.__addError(errors);
            entry.setDesc(Resources.getString("knex_1602427609", e.getMessage()));
            entry.setLocation(null);
          }
        }
      }
    }

    return doc;
  }

  
  /**
   *  Opens the secret key file, or returns null if it can't be found or read.
   **/
  public final static InputStream getSecretKeyFile() {
    // The caller owns the returned stream and must close it; a file that exists but cannot be
    // opened gives null, just as a missing one does.
    IFileInfo fileInfo = Context.get().findFile(SECRET_KEY_FILE);
    InputStream is = null;
    try {
      if (fileInfo != null) {
        is = fileInfo.getFile().getEntry().getInputStream(0); 
      }
    } catch (IOException x) {
      // Ignore.
    }
    return is;
  }
  
  
  /**
   * Replaces up to four password fields of doc in place and returns the same object: the key store
   * password, the inbound decryption key password, the outbound user name token password and the
   * outbound signature key password. Each goes through one ClearOrEncryptedService built from the
   * cached properties. If the properties cannot be loaded, the document comes back unchanged and
   * an info message says passwords are taken as clear text. A null doc, or one without a policy,
   * is returned as is.
   */
  public static WsSecurityPolicyDocument decryptPasswords(WsSecurityPolicyDocument doc, ClassLoader classLoader)
  {

    if (securityFileProperties == null) {
      // The file is found through the given class loader, not through the compile-time Context
      // that getSecretKeyFile uses.
      InputStream is = classLoader.getResourceAsStream(WsSecurityUtil.SECRET_KEY_FILE);
      if (is != null) {
        try {
          // Loading into a local object first means a read that throws never leaves a half-filled
          // cache behind.
          Properties temp = new Properties();
          temp.load(is);
          securityFileProperties = temp;
        } catch (IOException one) {
          // Ignore.
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException x) {
              // Ignore.
            }
          }
        }
      }
    }
    if (doc != null) {
      WsSecurityPolicyDocument.WsSecurityPolicy policy = doc.getWsSecurityPolicy();
      if (policy != null) {
        if (securityFileProperties == null) {
          if (_log.isInfoEnabled()) {
            Object[] args = new Object[] {};
            String msg = Wiki.wikiToPlainText(MessageFormat.format("pwdencryptioninfo.key file not found, assuming clear text passwords", args));
            _log.info(msg);
          }
        } else {
          // The three entries are used as the Base64 salt, the password string and the Base64
          // encrypted key.
          String saltString = securityFileProperties.getProperty("data1");
          String passwordString = securityFileProperties.getProperty("data2");
          String encryptedKeyString = securityFileProperties.getProperty("data3");
          try {
            byte[] salt = (new BASE64Decoder()).decodeBuffer(saltString);
            byte[] encryptedKey = (new BASE64Decoder()).decodeBuffer(encryptedKeyString);
  
            // The decoded salt and key, together with the password string as read, build the one
            // encryption service that every decrypt call below shares.
            EncryptionService es =
                (new JSafeEncryptionServiceFactory()).getEncryptionService(salt, passwordString, encryptedKey);
            ClearOrEncryptedService coes = new ClearOrEncryptedService(es);
            WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore keyStore = policy.getKeyStore();
            String encryptedPassword = null;
            String decryptedPassword = null;
  
            // Each absent section is skipped, so a policy with none of them comes back unchanged.
            if (keyStore != null) {
              encryptedPassword = keyStore.getKeyStorePassword();
              decryptedPassword = coes.decrypt(encryptedPassword);
              keyStore.setKeyStorePassword(decryptedPassword);
            }
  
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn inboundPolicy = policy.getWsSecurityIn();
            if (inboundPolicy != null) {
              WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encryptionRequired = inboundPolicy.getEncryptionRequired();
              if (encryptionRequired != null) {
                PrivateKey privateKey = encryptionRequired.getDecryptionKey();
                if (privateKey != null) {
                  encryptedPassword = privateKey.getPassword();
                  decryptedPassword = coes.decrypt(encryptedPassword);
                  privateKey.setPassword(decryptedPassword);
                }
              }
            }
  
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy = policy.getWsSecurityOut();
            if (outboundPolicy != null) {
              WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken uToken = outboundPolicy.getUserNameToken();
              if (uToken != null) {
                WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password pwd = uToken.getPassword();
                // The user name token password is read through its SimpleValue view and written
                // back with set, unlike the private keys, which have their own getter and setter.
                encryptedPassword = ((SimpleValue)pwd).stringValue();
                decryptedPassword = coes.decrypt(encryptedPassword);
                pwd.set(decryptedPassword);
              }
  
              PrivateKey privateKey = outboundPolicy.getSignatureKey();
              if (privateKey != null) {
                encryptedPassword = privateKey.getPassword();
                decryptedPassword = coes.decrypt(encryptedPassword);
                privateKey.setPassword(decryptedPassword);
              }
            }
          } catch (IOException x) {
            // The checked IOException is rethrown wrapped in WLWWSSEException rather than being
            // declared by this method.
            throw new WLWWSSEException(x);
          }
        }
      }
    }

    return doc;
  }
}
