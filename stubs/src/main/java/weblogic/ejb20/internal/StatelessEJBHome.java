// Stand-in for the host server's EJB container: remote home of a stateless session bean.
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;

public abstract class StatelessEJBHome implements EJBHome, RemoteHome {
  final BeanManager beans;
  private HomeHandle homeHandle;

  public StatelessEJBHome(Class eoImplClass) {
    beans = new BeanManager(this, eoImplClass, false);
  }

  /** A new remote object; bean instances are taken from the pool at each call. */
  public Object create(MethodDescriptor md) throws Exception {
    return allocateEJBObject();
  }

  public EJBObject allocateEJBObject() {
    StatelessEJBObject eo = (StatelessEJBObject) beans.newObject();
    eo.home = this;
    return eo;
  }

  public EJBObject allocateEJBObject(Object pk) {
    return allocateEJBObject();
  }

  public String getIsIdenticalKey() {
    return getClass().getName() + "@" + System.identityHashCode(this);
  }

  public void undeploy() {
  }

  /**
   * Always false here, whatever transaction type the bean is deployed with; a real container
   * answers from the bean's deployment.
   */
  public boolean usesBeanManagedTx() {
    return false;
  }

  public void remove(MethodDescriptor md, Object pk) throws RemoteException, RemoveException {
    throw new RemoveException("A session bean has no primary key");
  }

  public void remove(MethodDescriptor md, Handle h) throws RemoteException, RemoveException {
    h.getEJBObject().remove();
  }

  /**
   * Always throws in this stub, while EJBHome.getEJBMetaData in a real container returns the
   * bean's metadata.
   */
  public EJBMetaData getEJBMetaData() throws RemoteException {
    throw new RemoteException("No meta data in this container");
  }

  public synchronized HomeHandle getHomeHandle() {
    if (homeHandle == null) homeHandle = new HandleImpl(this);
    return homeHandle;
  }
}
