// Stand-in for the host server's EJB container: the subjects a thread calls beans as, innermost last.
package weblogic.ejb20.internal;

import java.util.LinkedList;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class CallerSubjectStack {
  private static final ThreadLocal stack = new ThreadLocal() {
    protected Object initialValue() {
      return new LinkedList();
    }
  };

  public static void pushSubject(AuthenticatedSubject subject) {
    ((LinkedList) stack.get()).addLast(subject);
  }

  public static AuthenticatedSubject popSubject() {
    LinkedList l = (LinkedList) stack.get();
    return l.isEmpty() ? null : (AuthenticatedSubject) l.removeLast();
  }
}
