// Stand-in for the host server's WS-Security library: server-side access to the signer's subject of a signature.
package weblogic.xml.security.assertion;

public class ServerHelper {
    public ServerHelper() {
    }

    public static void setSubject(IntegrityAssertion assertion, javax.security.auth.Subject subject) {
        assertion.setSubject(subject);
    }
}
