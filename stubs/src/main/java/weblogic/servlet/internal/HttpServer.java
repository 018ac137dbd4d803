// Stand-in for the host server's virtual HTTP server: finds the web application serving a URI
// among the live web application contexts (the longest context path that prefixes the URI).
package weblogic.servlet.internal;

import java.util.Iterator;

public class HttpServer {

    private final String host;

    HttpServer(String host) {
        this.host = host;
    }

    public String getName() {
        return host;
    }

    public WebAppServletContext findContext(String uri) {
        WebAppServletContext best = null;
        int bestLen = -1;
        for (Iterator it = WebAppServletContext.getContexts().iterator(); it.hasNext();) {
            WebAppServletContext c = (WebAppServletContext) it.next();
            String cp = c.getContextPath();
            if (cp == null || cp.equals("/")) {
                cp = "";
            }
            boolean match = uri.equals(cp) || uri.startsWith(cp + "/") || cp.length() == 0;
            if (match && cp.length() > bestLen && c.isActive()) {
                best = c;
                bestLen = cp.length();
            }
        }
        return best;
    }

    /** The character encoding of URIs: the setting weblogic.http.URIDecodeEncoding, else UTF-8. */
    public static String getURIDecodeEncoding() {
        return System.getProperty("weblogic.http.URIDecodeEncoding", "UTF-8");
    }
}
