// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security;

public class SecurityAssertion {
    public SecurityAssertion() {
    }
    public int getAssertionTypeCode() { return 0; }
}
