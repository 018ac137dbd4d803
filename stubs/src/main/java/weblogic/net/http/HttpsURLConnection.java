// Stand-in for the host server's HTTPS client connection: the JDK's HTTPS connection for the URL,
// with a client identity (certificate chain and private key) loaded for the TLS handshake.
package weblogic.net.http;

import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class HttpsURLConnection extends HttpURLConnection {

    public HttpsURLConnection(URL url) {
        super(url);
    }

    public void loadLocalIdentity(Certificate[] chain, PrivateKey key) {
        try {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(null, null);
            char[] pw = new char[0];
            ks.setKeyEntry("identity", key, pw, chain);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            java.net.HttpURLConnection c = d();
            if (c instanceof javax.net.ssl.HttpsURLConnection) {
                ((javax.net.ssl.HttpsURLConnection) c).setSSLSocketFactory(ctx.getSocketFactory());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot load the client identity: " + e.getMessage());
        }
    }
}
