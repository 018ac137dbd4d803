// Stand-in for the host server's EJB container: remote object of a stateless session bean; each call runs on a pooled instance.
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public abstract class StatelessEJBObject implements EJBObject {
  StatelessEJBHome home;
  private Handle handle;

  public EJBHome getEJBHome() {
    return home;
  }

  public InvocationWrapper preInvoke(MethodDescriptor md, Object contextHandler) {
    return home.beans.getBean(md, this, null);
  }

  public void postInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
    home.beans.postInvoke(wrapper, t, true);
  }

  public Object getPrimaryKey() throws RemoteException {
    throw new RemoteException("A session bean has no primary key");
  }

  /** Nothing to remove: a stateless bean keeps no state for its object. */
  public void remove(MethodDescriptor md) throws RemoteException, RemoveException {
  }

  public synchronized Handle getHandle() {
    if (handle == null) handle = new HandleImpl(this);
    return handle;
  }

  public boolean isIdentical(EJBObject o) {
    return o instanceof StatelessEJBObject && ((StatelessEJBObject) o).home == home;
  }
}
