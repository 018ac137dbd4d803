/*
 * Supplies SSL sockets whose local identity is the certificate chain and private key given at
 * construction.
 */
package com.bea.wlw.runtime.core.dispatcher;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import weblogic.security.SSL.SSLContext;
import weblogic.security.SSL.SSLSocketFactory;
import weblogic.webservice.client.SSLAdapter;

/**
 * An SSL adapter that uses the given private key and cert chain
 * as the local identity.
 */
public class RMSSLAdapter implements SSLAdapter, Serializable {

    private PrivateKey _privateKey;
    private Certificate[] _certChain;

    public RMSSLAdapter(Certificate[] certChain, PrivateKey privateKey) {
        _privateKey = privateKey;
        _certChain = certChain;
    }

    public Socket createSocket(String host, int port) throws IOException {
        // A new context is built and loaded with the stored identity on every call, so each socket
        // presents the chain and key given to the constructor and nothing is cached between calls.
        SSLContext sslCtx = new SSLContext();
	sslCtx.loadLocalIdentity(_certChain, _privateKey);

        SSLSocketFactory sslSF = sslCtx.getSocketFactoryJSSE();
        return sslSF.createSocket(host, port);
    }

    public URLConnection openConnection(URL url) throws IOException {
        return null;
    }
}
