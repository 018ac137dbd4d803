// Stand-in for the host server's http/https URL handler: the host registers it at start, so that
// URL.openConnection gives its weblogic.net.http connections (the code casts to them). install()
// registers it; the connections then reach the JDK's own handler through the URLs kept here.
package weblogic.net.http;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class Handler extends URLStreamHandler {
    private static URL jdkHttp;
    private static URL jdkHttps;

    /** Makes http and https URLs open weblogic.net.http connections; once per JVM. */
    public static synchronized void install() {
        if (jdkHttp != null) {
            return;
        }
        try {
            jdkHttp = new URL("http://localhost/");
            jdkHttps = new URL("https://localhost/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            public URLStreamHandler createURLStreamHandler(String protocol) {
                return "http".equals(protocol) ? new Handler(80) : "https".equals(protocol) ? new Handler(443) : null;
            }
        });
    }

    /** The URL opened with the JDK's own handler (the same URL when the handler is not installed). */
    static URL jdkURL(URL url) throws MalformedURLException {
        URL context = "https".equals(url.getProtocol()) ? jdkHttps : "http".equals(url.getProtocol()) ? jdkHttp : null;
        return new URL(context, url.toExternalForm());
    }

    protected URLConnection openConnection(URL u) throws IOException {
        return "https".equals(u.getProtocol()) ? new HttpsURLConnection(u) : new HttpURLConnection(u);
    }

    private final int defaultPort;

    public Handler(int defaultPort) {
        this.defaultPort = defaultPort;
    }

    protected int getDefaultPort() {
        return defaultPort;
    }
}
