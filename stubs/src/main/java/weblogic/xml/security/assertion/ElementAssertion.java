// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.assertion;

public class ElementAssertion extends weblogic.xml.security.SecurityAssertion {
    public ElementAssertion() {
    }
    public boolean satisfies(weblogic.xml.security.specs.ElementIdentifier a0) { return false; }
}
