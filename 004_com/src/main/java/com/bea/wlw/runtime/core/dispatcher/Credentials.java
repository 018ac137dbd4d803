/*
 * Holds credentials for outbound calls. A username and password supply HTTP Basic authentication.
 * A keystore location, type and password, plus a key alias and key password, supply
 * client-certificate SSL. Each call to getRMSSLAdapter or getClientCertConnection loads the
 * keystore again and pulls the certificate chain and private key for the alias. Defaults come from
 * the server's identity keystore, read once in a static block under the kernel identity; that
 * block also sets up the shared encryption service. Serialization encrypts every non-null string
 * field through that service and decrypts them on reading.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.AccessController;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.cert.Certificate;
import java.text.MessageFormat;

import weblogic.apache.xerces.impl.dv.util.Base64;
import weblogic.net.http.HttpsURLConnection;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.utils.KeyStoreInfo;

public class Credentials implements Serializable {

  static final long serialVersionUID = 1L;

  /**
   * Only this constructor fills in the server's default keystore; the key alias and key password
   * stay null until setClientCert is called.
   */
  public Credentials() {
    _username = "";
    _password = "";
    _keyStoreLocation = _defaultKeyStoreLocation;
    _keyStoreType = _defaultKeyStoreType;
    _keyStorePassword = _defaultKeyStorePassword;
  }

  /**
   * Keystore location, type and password stay null here unless setKeystore is called.
   */
  public Credentials(String username, String password) {
    _username = username;
    _password = password;
  }

  /**
   * Splits a URL user-info string at the first colon. For example, 'bob:pa:ss' gives user 'bob'
   * and password 'pa:ss', while 'bob' or 'bob:' gives an empty password.
   */
  public Credentials(String url_userinfo) {
    int colonIndex = url_userinfo.indexOf(':');
    if (colonIndex == -1) {
      _username = url_userinfo;
      _password = "";
    } else {
      _username = url_userinfo.substring(0, colonIndex);
      _password = (colonIndex + 1) < url_userinfo.length() ?
          url_userinfo.substring(colonIndex + 1) : "";
    }
  }

  public void setUsername(String username) {
    _username = username;
  }


  public void setPassword(String password) {
    _password = password;
  }

  public String getUsername() {
    return _username;
  }

  public String getPassword() {
    return _password;
  }


  public void setKeystore(String location, String password, String type) {
    // All three values are required; a null in any of them throws before any field changes.
    if (location == null || password == null || type == null) {
      String errmsg = Resources.getString("knex_574893500");
      throw new RuntimeException(errmsg);
    }
    _keyStoreLocation = location;
    _keyStorePassword = password;
    _keyStoreType = type;

  }

  public void setKeystore(String location, String password) {
    setKeystore(location, password, "JKS");
  }

  /**
   * Both values are required. The alias selects the certificate chain and the private key in the
   * keystore.
   */
  public void setClientCert(String alias, String password) {
    if (alias == null || password == null) {
      String errmsg = Resources.getString("knex_1459821195");
      throw new RuntimeException(errmsg);
    }
    _keyAlias = alias;
    _keyPassword = password;
  }

  /**
   * A header stored through setHttpBasicAuth wins. Otherwise the header is rebuilt on each call by
   * Base64-encoding 'user:password' in the platform's default charset, so 'a:b' gives 'Basic
   * YTpi'.
   */
  public String getHttpBasicAuth() {
    if (_basicAuthString != null) {
      return _basicAuthString;
    }
    String creds = _username + ":" + _password;
    String encoded = Base64.encode(creds.getBytes());
    return "Basic " + encoded;
  }

  protected void setHttpBasicAuth(String authString) {
    if (authString == null) {
      return;
    }
    // Values that don't start with 'Basic' are ignored silently, and any earlier header is kept.
    if (authString.startsWith("Basic") == false) {
      return;
    }
    _basicAuthString = authString;
  }

  /**
   * Returns null rather than throwing on any failure: a missing keystore file, a load or key
   * error, or an alias whose key is not a private key.
   */
  public RMSSLAdapter getRMSSLAdapter() {

    Certificate[] certChain = null;
    PrivateKey privateKey = null;

    try {
      KeyStore ks = KeyStore.getInstance(_keyStoreType);
      ks.load(new FileInputStream(_keyStoreLocation), _keyStorePassword.toCharArray());
      certChain = ks.getCertificateChain(_keyAlias);

      Key key = ks.getKey(_keyAlias, _keyPassword.toCharArray());

      // A null key, as when the alias is absent, also fails this test.
      if (!(key instanceof PrivateKey)) {
        if(_log.isErrorEnabled()) {
          String __msg = Wiki.wikiToPlainText(MessageFormat.format("key stored with alias {0} in key store {1} is not of type java.security.PrivateKey", _keyAlias, _keyStoreLocation));
          _log.error(__msg);
        }
        return null;
      }
      privateKey = (PrivateKey) key;
    }
    catch (FileNotFoundException fnfe) {
      if(_log.isErrorEnabled()) {
        String __msg = Wiki.wikiToPlainText(MessageFormat.format("unable to find Key Store File {0}", _keyStoreLocation));
        _log.error(__msg);
      }
      return null;
    }
    catch (Exception e) {
      if(_log.isErrorEnabled()) {
        String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", e));
        _log.error(__msg, e);
      }
      return null;
    }
    return new RMSSLAdapter(certChain, privateKey);
  }


  /**
   * A non-https URL gets a plain connection without certificates. For https, keystore errors are
   * logged and rethrown, but a key that is not a private key still returns the connection, without
   * a local identity.
   */
  public HttpURLConnection getClientCertConnection(URL url) throws Exception {

    Certificate[] certChain = null;
    PrivateKey privateKey = null;
    HttpsURLConnection con = null;
    try {

      // The protocol is lowercased, so 'HTTPS' also counts.
      if (!"https".equals(url.getProtocol().toLowerCase())) {
        if(_log.isWarnEnabled()) {
          String __msg = Wiki.wikiToPlainText(MessageFormat.format("tried to use client certificates to connect to URL {0}, but a non-https protocol is used in that URL", Util.cleanURL(url)));
          _log.warn(__msg);
        } // end if
        return (HttpURLConnection) url.openConnection();
      } // end if

      con = new HttpsURLConnection(url);

      KeyStore ks = KeyStore.getInstance(_keyStoreType);
      ks.load(new FileInputStream(_keyStoreLocation), _keyStorePassword.toCharArray());
      certChain = ks.getCertificateChain(_keyAlias);

      Key key = ks.getKey(_keyAlias, _keyPassword.toCharArray());

      if (!(key instanceof PrivateKey)) {
        if(_log.isErrorEnabled()) {
          String __msg = Wiki.wikiToPlainText(MessageFormat.format("key stored with alias {0} in key store {1} is not of type java.security.PrivateKey", _keyAlias, _keyStoreLocation));
          _log.error(__msg);
        }
        return con;
      }
      privateKey = (PrivateKey) key;
    }
    catch (FileNotFoundException fnfe) {
      if(_log.isErrorEnabled()) {
        String __msg = Wiki.wikiToPlainText(MessageFormat.format("unable to find Key Store File {0}", _keyStoreLocation));
        _log.error(__msg);
      }
      throw fnfe;
    }
    catch (Exception e) {
      if(_log.isErrorEnabled()) {
        String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", e));
        _log.error(__msg, e);
      }
      throw e;
    }
    // The identity is attached only after the keystore and key checks succeed.
    con.loadLocalIdentity(certChain, privateKey);

    return con;
  }

  public void useClientKeySSL(boolean b) {
    _useClientCerts = b;
  }

  public boolean useClientKeySSL() {
    return _useClientCerts;
  }

  private void writeObject(ObjectOutputStream out)
      throws IOException {

    // Fields are swapped to ciphertext in place, written by defaultWriteObject, then restored. The
    // lock keeps two concurrent serializations of this object from interleaving their swaps.
    synchronized (this) {
      // encrypt the strings for writing, then restore them.
      String saveKeyAlias = _keyAlias;
      String saveKeyPassword = _keyPassword;
      String saveKeyStoreLocation = _keyStoreLocation;
      String saveKeyStorePassword = _keyStorePassword;
      String saveKeyStoreType = _keyStoreType;
      String savePassword = _password;
      String saveUsername = _username;
      String saveBasicAuthString = _basicAuthString;

      //encrypt the strings
      if (_keyAlias != null) {
        // Null fields stay null, so the null checks in readObject match what was written.
        _keyAlias = _coes.encrypt(_keyAlias);
      }

      if (_keyPassword != null) {
        _keyPassword = _coes.encrypt(_keyPassword);
      }

      if (_keyStoreLocation != null) {
        _keyStoreLocation = _coes.encrypt(_keyStoreLocation);
      }

      if (_keyStorePassword != null) {
        _keyStorePassword = _coes.encrypt(_keyStorePassword);
      }

      if (_keyStoreType != null) {
        _keyStoreType = _coes.encrypt(_keyStoreType);
      }

      if (_password != null) {
        _password = _coes.encrypt(_password);
      }

      if (_username != null) {
        _username = _coes.encrypt(_username);
      }
      if (_basicAuthString != null) {
        _basicAuthString = _coes.encrypt(_basicAuthString);
      }
      // _useClientCerts is written as it stands.
      out.defaultWriteObject();

      // Putting the plain values back leaves the live object as it was before writing.
      _keyAlias = saveKeyAlias;
      _keyPassword = saveKeyPassword;
      _keyStoreLocation = saveKeyStoreLocation;
      _keyStorePassword = saveKeyStorePassword;
      _keyStoreType = saveKeyStoreType;
      _password = savePassword;
      _username = saveUsername;
      _basicAuthString = saveBasicAuthString;

    }
  }

  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
  {
    // Default reading first fills the fields with ciphertext; each non-null one is then decrypted
    // with the same service that writeObject used.
    in.defaultReadObject();
    if (_keyAlias != null) {
      _keyAlias = _coes.decrypt(_keyAlias);
    }
    if (_keyPassword != null) {
      _keyPassword = _coes.decrypt(_keyPassword);
    }
    if (_keyStoreLocation != null) {
      _keyStoreLocation = _coes.decrypt(_keyStoreLocation);
    }
    if (_keyStoreType != null) {
      _keyStoreType = _coes.decrypt(_keyStoreType);
    }
    if (_keyStorePassword != null) {
      _keyStorePassword = _coes.decrypt(_keyStorePassword);
    }
    if (_password != null) {
      _password = _coes.decrypt(_password);
    }
    if (_username != null) {
      _username = _coes.decrypt(_username);
    }
    if (_basicAuthString != null) {
      _basicAuthString = _coes.decrypt(_basicAuthString);
    }
  }

  private String _keyAlias;
  private String _keyPassword;
  private String _keyStoreLocation;
  private String _keyStorePassword;
  private String _keyStoreType;
  private String _password;
  private String _username;
  private boolean _useClientCerts;
  private String _basicAuthString;
  /**
   * Shared encryption service, set in the static block. It and the defaults below stay null if
   * that block fails.
   */
  private static ClearOrEncryptedService _coes;
  /**
   * Server identity keystore settings, copied into each object built by the no-argument
   * constructor.
   */
  private static String _defaultKeyStoreLocation;
  private static String _defaultKeyStoreType;
  private static String _defaultKeyStorePassword;
  private final static Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.Credentials");
  /**
   * This field must be set before the static block that uses it. Java runs static initializers in
   * text order, and this field comes before the block.
   */
  private static final AuthenticatedSubject kernelID = getKernelID();

  static {
    // Runs under the kernel identity, which is also passed to the security service calls below.
    try {
      SecurityServiceManager
          .runAs(kernelID,
          kernelID, new PrivilegedExceptionAction() {
        public Object run() throws Exception {
          EncryptionService es =
              SerializedSystemIni.getEncryptionService();
          _coes = new ClearOrEncryptedService(es);
          KeyStoreInfo idksinfo =
              SecurityServiceManager.getServerIdentityKeyStore(kernelID);
          _defaultKeyStoreLocation = idksinfo.getFileName();
          // With no keystore file name, the type and password defaults stay null as well.
          if (_defaultKeyStoreLocation != null) {
            File f = new File(_defaultKeyStoreLocation);
            try {
              // The canonical path is preferred; if it fails, the error is logged and the absolute
              // path is used.
              _defaultKeyStoreLocation = f.getCanonicalPath();
            }
            catch (IOException ioe) {
              if(_log.isErrorEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Exception trying to determine default keystores canonicalPath:  {0} Using absolute path", ioe.getMessage()));
                _log.error(__msg, ioe);
              }
              _defaultKeyStoreLocation = f.getAbsolutePath();
            }
            _defaultKeyStoreType = idksinfo.getType();
            _defaultKeyStorePassword = new String(idksinfo.getPassPhrase());
          }
          return null;
        }
      });
    }
    catch (PrivilegedActionException pae) {
      if(_log.isErrorEnabled()) {
        String __msg = Wiki.wikiToPlainText(MessageFormat.format("Failed to create EnryptionService.", new Object[0]));
        _log.error(__msg, pae);
      }
    }
  }

  /**
   * Fetches the kernel identity through a privileged action.
   */
  private static AuthenticatedSubject getKernelID() {
    return (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
  }

}
