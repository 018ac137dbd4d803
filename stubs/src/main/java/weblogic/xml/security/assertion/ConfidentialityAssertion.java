// Stand-in for the host server's WS-Security library: a decrypted part of the message: the elements that came encrypted.
package weblogic.xml.security.assertion;

import java.util.Set;

public class ConfidentialityAssertion extends ElementAssertion {
    public ConfidentialityAssertion(Set covered) {
        super(4, covered);
    }
}
