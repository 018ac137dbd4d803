// Stand-in for the host server's subject helpers.
package weblogic.security;

import java.security.Principal;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class SubjectUtils {

    public static AuthenticatedSubject getAnonymousSubject() {
        return AuthenticatedSubject.ANON;
    }

    /** The subject's user: its first principal, or null for a subject without principals. */
    public static Principal getUserPrincipal(AuthenticatedSubject subject) {
        if (subject == null) {
            return null;
        }
        Iterator it = subject.getPrincipals().iterator();
        return it.hasNext() ? (Principal) it.next() : null;
    }

    public static AuthenticatedSubject combineSubjects(AuthenticatedSubject[] subjects) {
        Set all = new LinkedHashSet();
        for (int i = 0; subjects != null && i < subjects.length; i++) {
            if (subjects[i] != null) {
                all.addAll(subjects[i].getPrincipals());
            }
        }
        return new AuthenticatedSubject(all);
    }
}
