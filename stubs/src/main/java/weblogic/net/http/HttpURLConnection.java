// Stand-in for the host server's HttpURLConnection (weblogic.net.http).
package weblogic.net.http;

public class HttpURLConnection {
}
