// Stand-in for the host server's security service: runs an action as a subject.
package weblogic.security;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

public class Security {
  public static Object runAs(Subject subject, PrivilegedExceptionAction action) throws PrivilegedActionException {
    return Subject.doAs(subject, action);
  }
}
