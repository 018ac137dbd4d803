// Stand-in for the host server's WS-Security library: an assertion about named elements of the message (those a
// signature or an encryption covered), each in the body or the header.
package weblogic.xml.security.assertion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import weblogic.xml.security.specs.ElementIdentifier;

public class ElementAssertion extends weblogic.xml.security.SecurityAssertion {
    private final Set covered;

    public ElementAssertion() {
        this(0, Collections.EMPTY_SET);
    }

    /** covered: the ElementIdentifiers of the elements the operation took in. */
    protected ElementAssertion(int typeCode, Set covered) {
        super(typeCode);
        this.covered = covered;
    }

    /** Whether an element of the identifier's name and place is covered. */
    public boolean satisfies(ElementIdentifier id) {
        return covered.contains(id) || id.getRestriction() == null
                && (covered.contains(new ElementIdentifier(id.getQName(), "body"))
                    || covered.contains(new ElementIdentifier(id.getQName(), "header")));
    }

    /** Whether some covered element is in this place ("body" or "header"). */
    public boolean covers(String restriction) {
        for (Iterator i = covered.iterator(); i.hasNext(); ) {
            if (restriction.equals(((ElementIdentifier) i.next()).getRestriction())) {
                return true;
            }
        }
        return false;
    }
}
