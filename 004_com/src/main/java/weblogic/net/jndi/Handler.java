package weblogic.net.jndi;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The handler for parsing JNDI URLs. The URL should be structured
 * as follows:
 * <p><code>jndi://host:port/namepath?contextproperty=value&contextproperty=value...</code></p>
 * Host refers to the host of the Context, port refers to the port of the Context, namepath
 * refers to the name within the given context, and contextproperty=value refers to 
 * property values to be set for the initial context.
 * The following form is also valid:
 * <p><code>jndi://[username:password@]host[:port]/name[?query]</code></p>
 * Note that the host is optional. If the host is empty, the provider URL is built
 * from the name of the cluster the server belongs to. A JNDI URL with the absolute
 * name of an object in that cluster can be constructed as follows:
 * <p><code>jndi:///fullyqualifiedname?contextproperty=value&contextproperty=value...</code></p>
 */
public class Handler extends URLStreamHandler {
    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        // Each call returns a new, unconnected connection. No naming context is created until
        // connect() runs, so opening the URL itself never contacts a server.
        return new JndiURLConnection(u);
    }
}
