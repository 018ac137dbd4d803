// Stand-in for the host server's HttpsURLConnection (weblogic.net.http).
package weblogic.net.http;

public class HttpsURLConnection {
}
