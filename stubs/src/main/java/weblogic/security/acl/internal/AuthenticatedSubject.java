// Stand-in for the host server's authenticated subject: a set of principals (the anonymous subject
// has none).
package weblogic.security.acl.internal;

import java.io.Serializable;
import java.security.Principal;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AuthenticatedSubject implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final AuthenticatedSubject ANON = new AuthenticatedSubject(Collections.EMPTY_SET, true);

    private final Set principals;

    public AuthenticatedSubject() {
        this.principals = new LinkedHashSet();
    }

    public AuthenticatedSubject(Set principals) {
        this.principals = new LinkedHashSet(principals);
    }

    private AuthenticatedSubject(Set principals, boolean readOnly) {
        this.principals = Collections.unmodifiableSet(principals);
    }

    /** The subject's principals (java.security.Principal). */
    public Set getPrincipals() {
        return principals;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("Subject: ");
        for (java.util.Iterator it = principals.iterator(); it.hasNext();) {
            sb.append(((Principal) it.next()).getName());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }
}
