// Stand-in for the host server's SSL context: the JDK's TLS context with a client identity
// (certificate chain and private key) loaded.
package weblogic.security.SSL;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;

/**
 * Keeps the key managers from loadLocalIdentity; each getSocketFactoryJSSE builds a new TLS
 * context from them, or from the JDK defaults if none are loaded.
 */
public class SSLContext {
    private javax.net.ssl.KeyManager[] keyManagers;

    public void loadLocalIdentity(Certificate[] chain, PrivateKey key) {
        try {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(null, null);
            char[] pw = new char[0];
            ks.setKeyEntry("identity", key, pw, chain);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            keyManagers = kmf.getKeyManagers();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot load the client identity: " + e.getMessage());
        }
    }

    public SSLSocketFactory getSocketFactoryJSSE() {
        try {
            javax.net.ssl.SSLContext ctx = javax.net.ssl.SSLContext.getInstance("TLS");
            ctx.init(keyManagers, null, null);
            return new SSLSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException("cannot make a TLS context: " + e.getMessage());
        }
    }
}
