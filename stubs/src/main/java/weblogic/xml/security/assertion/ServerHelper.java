// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.assertion;

public class ServerHelper {
    public ServerHelper() {
    }
    public static void setSubject(weblogic.xml.security.assertion.IntegrityAssertion a0, javax.security.auth.Subject a1) { }
}
