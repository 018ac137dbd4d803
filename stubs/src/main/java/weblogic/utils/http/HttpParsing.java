// Stand-in for the host server's HttpParsing (weblogic.utils.http).
package weblogic.utils.http;

public class HttpParsing {
}
