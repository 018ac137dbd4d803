/*
 * Tests HttpControlImpl over TLS against an HttpsServer on the loopback address that demands a
 * client certificate. start builds that server and a control whose context proxy hands back the
 * server URL. Each test then sets the control's server-side trust before its client-side key and
 * sends a GET. tearDown stops the server and clears the trust-store system property after every
 * test.
 */
package com.bea.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Test;

/** https through the control's socket factory: the server's certificate checked, and the client's own key. */
public class HttpsTest {
    /**
     * Assigned by start and stopped in tearDown, so each test has to call start before any step
     * that can fail.
     */
    private HttpsServer server;

    @After
    public void tearDown() {
        // A delay of zero closes the listener without waiting for open exchanges to finish.
        server.stop(0);
        // Removes the JVM-wide trust-store property so a value left by one test cannot change how
        // the next one checks certificates.
        System.clearProperty("javax.net.ssl.trustStore");
    }

    private static String path(String name) throws Exception {
        // Resolves a store under /ssl on the test classpath to a file path; File(URI) only accepts
        // file: URIs, so the resources must sit in a directory rather than a jar.
        return new File(HttpsTest.class.getResource("/ssl/" + name).toURI()).getPath();
    }

    private static KeyStore load(String name, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(path(name));
        // The finally block closes the stream even when a wrong password or a corrupt file makes
        // load throw.
        try {
            ks.load(in, password.toCharArray());
        } finally {
            in.close();
        }
        return ks;
    }

    /** A server with the given key that requires the client's key. */
    private HttpControlImpl start(String serverKey) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password unlocks both the store and the key entry inside it.
        kmf.init(load(serverKey, "secret1"), "secret1".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The server trusts only what client.p12 holds, so the handshake passes only for that
        // client's certificate.
        tmf.init(load("client.p12", "secret2"));
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Port 0 lets the system pick a free port, which is read back below to build the URL; a
        // backlog of 0 uses the system default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            public void configure(HttpsParameters params) {
                SSLParameters p = ssl.getDefaultSSLParameters();
                // Requiring client authentication makes the handshake fail unless the control
                // presents a certificate the server trusts.
                p.setNeedClientAuth(true);
                params.setSSLParameters(p);
            }
        });
        server.createContext("/", ex -> {
            byte[] body = "secure".getBytes("UTF-8");
            // The content length is the 6 bytes of "secure", which the tests compare with the body
            // the control reads.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        HttpControlImpl control = new HttpControlImpl();
        // The proxy answers every call with the URL, whatever method is invoked, and it is
        // assigned before context_onCreate runs.
        control.context = (ControlContext) Proxy.newProxyInstance(ControlContext.class.getClassLoader(),
                new Class[]{ControlContext.class}, (proxy, m, a) -> url);
        control.context_onCreate();
        return control;
    }

    @Test
    public void twoWaySslGetsThrough() throws Exception {
        HttpControlImpl control = start("server.p12");
        // Trust comes first, then the client key; true turns host verification on, and the test
        // expects server.p12 to pass it.
        control.setServerSideSSL(path("trust.jks"), true);
        control.setClientSideSSL("PKCS12", path("client.p12"), "secret2", null);
        assertEquals(200, control.sendDataAsHttpGet(null, "UTF-8").getResponse().getResponseCode());
        assertEquals("secure", control.getResponseBodyAsString());
    }

    /** A certificate for another host passes only without host verification. */
    @Test
    public void hostVerificationRejectsACertificateOfAnotherHost() throws Exception {
        HttpControlImpl control = start("other.p12");
        control.setServerSideSSL(path("trust.jks"), true);
        control.setClientSideSSL("PKCS12", path("client.p12"), "secret2", null);
        try {
            // With verification on, the certificate in other.p12 must make the GET fail with an
            // IOException whose message starts with the connect error key.
            control.sendDataAsHttpGet(null, "UTF-8");
            fail();
        } catch (java.io.IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("err_msg_connect_ioexception"));
        }
        control.setServerSideSSL(path("trust.jks"), false);
        // The client side is set again after the server side changes, keeping the order the third
        // test requires.
        control.setClientSideSSL("PKCS12", path("client.p12"), "secret2", null);
        assertEquals(200, control.sendDataAsHttpGet(null, "UTF-8").getResponse().getResponseCode());
    }

    @Test
    public void clientSideSslNeedsTheServerSideFirst() throws Exception {
        HttpControlImpl control = start("server.p12");
        try {
            // No server-side call has been made yet, so the control is expected to refuse the
            // client key with the configure-server-side message.
            control.setClientSideSSL("PKCS12", path("client.p12"), "secret2", null);
            fail();
        } catch (Exception e) {
            assertEquals("err_msg_configure_serverside_sslprops", e.getMessage());
        }
        try {
            // An empty key store password is expected to fail with IllegalArgumentException while
            // the server side is still unset.
            control.setClientSideSSL("PKCS12", path("client.p12"), "", null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("err_msg_keystore_pswd_null", e.getMessage());
        }
    }
}
