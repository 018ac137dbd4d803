// Stand-in for the host server's EJB container: remote home of a bean-managed entity bean.
package weblogic.ejb20.internal;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;

public abstract class EntityEJBHome implements EJBHome, RemoteHome {
  final EntityBeans entities;
  private HomeHandle homeHandle;

  public EntityEJBHome(Class eoImplClass, Class pkClass) {
    entities = new EntityBeans(this, eoImplClass, pkClass);
  }

  public Object create(MethodDescriptor md, Method ejbCreate, Method ejbPostCreate, Object[] args) throws Exception {
    return entities.create(this, ejbCreate, ejbPostCreate, args);
  }

  public Object findByPrimaryKey(MethodDescriptor md, Object pk) throws Exception {
    return entities.findByPrimaryKey(this, pk);
  }

  public void remove(MethodDescriptor md, Object pk) throws RemoteException, RemoveException {
    ((EJBObject) entities.objectFor(this, pk)).remove();
  }

  public void remove(MethodDescriptor md, Handle h) throws RemoteException, RemoveException {
    h.getEJBObject().remove();
  }

  public InvocationWrapper preEntityHomeInvoke(MethodDescriptor md) {
    return entities.beans.getBean(md, null, null);
  }

  public void postEntityHomeInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
    entities.beans.postInvoke(wrapper, t, true);
  }

  public EJBObject allocateEJBObject() {
    return (EJBObject) entities.beans.newObject();
  }

  public EJBObject allocateEJBObject(Object pk) {
    return (EJBObject) entities.objectFor(this, pk);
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
