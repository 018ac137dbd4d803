// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.assertion;

public class IntegrityAssertion extends weblogic.xml.security.SecurityAssertion {
    public IntegrityAssertion() {
    }
    public java.security.cert.X509Certificate getCertificate() { return null; }
}
