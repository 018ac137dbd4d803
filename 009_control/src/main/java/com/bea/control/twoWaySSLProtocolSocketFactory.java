/*
 * Builds the TLS sockets for https connections through commons-httpclient's
 * SecureProtocolSocketFactory contract. Each createSocket overload asks socketFactory for a
 * freshly built JSSE factory, then passes the socket through prepare, which turns on host-name
 * checking when the constructor flag asks for it. The two-way flag and the key store setters feed
 * only socketFactory, and it reads them again for every socket, so a change applies from the next
 * connection on.
 */
package com.bea.control;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * The https socket factory of the HTTP control. The server is checked against the trust store of the
 * javax.net.ssl.trustStore property (the JVM's default trust when unset); with host verification the
 * server's certificate must also name the host. With the two-way flag the client shows the key of its own
 * key store (type, location, password, key password; the key password defaults to the store password).
 */
public class twoWaySSLProtocolSocketFactory implements SecureProtocolSocketFactory {
    private final boolean _hostVerify;
    private boolean _twowaySslFlag;
    private String _keyStoreLocation;
    private String _keyStorePassword;
    private String _keyPassword;
    /**
     * Starts as the JVM's default key store type until setkeyStoreType replaces it.
     */
    private String _keyStoreType = KeyStore.getDefaultType();

    public twoWaySSLProtocolSocketFactory(boolean hostVerify) {
        _hostVerify = hostVerify;
    }

    public void setTwowaySslFlag(boolean twowaySslFlag) {
        _twowaySslFlag = twowaySslFlag;
    }

    public boolean getTwowaySslFlag() {
        return _twowaySslFlag;
    }

    public void setkeyStoreLocation(String keyStoreLocation) {
        _keyStoreLocation = keyStoreLocation;
    }

    public String getkeyStoreLocation() {
        return _keyStoreLocation;
    }

    public void setkeyStorePassword(String keyStorePassword) {
        _keyStorePassword = keyStorePassword;
    }

    public String getkeyStorePassword() {
        return _keyStorePassword;
    }

    public void setKeyPassword(String keyPassword) {
        _keyPassword = keyPassword;
    }

    public String getKeyPassword() {
        return _keyPassword;
    }

    public void setkeyStoreType(String keyStoreType) {
        _keyStoreType = keyStoreType;
    }

    public String getkeyStoreType() {
        return _keyStoreType;
    }

    /**
     * Only reports the system property; socketFactory leaves trust to the JVM defaults, and those
     * read this same property.
     */
    public String getTrustStoreLocation() {
        return System.getProperty("javax.net.ssl.trustStore");
    }

    /**
     * Each overload follows the same path: a new factory from socketFactory, a cast to SSLSocket,
     * then prepare.
     */
    public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort)
            throws IOException, UnknownHostException {
        return prepare((SSLSocket) socketFactory().createSocket(host, port, clientHost, clientPort));
    }

    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return prepare((SSLSocket) socketFactory().createSocket(host, port));
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException, UnknownHostException {
        return prepare((SSLSocket) socketFactory().createSocket(socket, host, port, autoClose));
    }

    /**
     * With host verification on, the "HTTPS" endpoint identification algorithm makes the handshake
     * itself reject a server certificate that does not name the host the socket was opened for.
     */
    private Socket prepare(SSLSocket socket) {
        if (_hostVerify) {
            SSLParameters params = socket.getSSLParameters();
            params.setEndpointIdentificationAlgorithm("HTTPS");
            socket.setSSLParameters(params);
        }
        return socket;
    }

    /**
     * A new SSLContext is built on every call, so the key store file is read once per connection
     * when two-way mode is on.
     */
    private SSLSocketFactory socketFactory() throws IOException {
        try {
            KeyManager[] keyManagers = null;
            if (_twowaySslFlag) {
                KeyStore keyStore = KeyStore.getInstance(_keyStoreType);
                // The stream is closed in the finally block, so a failed load still releases the
                // file.
                InputStream in = new FileInputStream(_keyStoreLocation);
                try {
                    keyStore.load(in, _keyStorePassword.toCharArray());
                } finally {
                    in.close();
                }
                // A null key password falls back to the store password, for key stores whose key
                // shares the store's password.
                String keyPassword = _keyPassword != null ? _keyPassword : _keyStorePassword;
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, keyPassword.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null trust managers and a null random source make JSSE use its defaults, so the
            // server is checked against the default trust store.
            context.init(keyManagers, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // The createSocket methods may only throw IOException, so security failures are
            // wrapped; initCause keeps the original exception for callers.
            IOException ioe = new IOException(e.getMessage());
            ioe.initCause(e);
            throw ioe;
        }
    }
}
