// Stand-in for the host server's SSL socket factory, over the JDK's.
package weblogic.security.SSL;

import java.io.IOException;
import java.net.Socket;

public class SSLSocketFactory {
    private final javax.net.ssl.SSLSocketFactory factory;

    public SSLSocketFactory(javax.net.ssl.SSLSocketFactory factory) {
        this.factory = factory;
    }

    public Socket createSocket(String host, int port) throws IOException {
        return factory.createSocket(host, port);
    }
}
