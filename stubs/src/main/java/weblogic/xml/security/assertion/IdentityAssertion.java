// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.assertion;

public class IdentityAssertion extends weblogic.xml.security.SecurityAssertion {
    public IdentityAssertion() {
    }
    public weblogic.xml.security.UserInfo getUserInfo() { return null; }
}
