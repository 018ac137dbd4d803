// Stand-in for the host server's EJB container: a handle to a remote object or home of this process (kept in a registry by id).
package weblogic.ejb20.internal;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

class HandleImpl implements Handle, HomeHandle {
  private static final Map registry = new HashMap();
  private static long nextId;
  private final long id;

  HandleImpl(Object target) {
    synchronized (registry) {
      // Resolves only in this JVM; an EJB handle is serializable for use elsewhere.
      id = ++nextId;
      registry.put(Long.valueOf(id), target);
    }
  }

  private Object target() {
    synchronized (registry) {
      return registry.get(Long.valueOf(id));
    }
  }

  public EJBObject getEJBObject() {
    return (EJBObject) target();
  }

  public EJBHome getEJBHome() {
    return (EJBHome) target();
  }
}
