// Stand-in for the host server's EJB container: remote object of an entity bean, bound to its primary key.
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.EntityEJBObjectIntf;

public abstract class EntityEJBObject_Activatable implements EJBObject, EntityEJBObjectIntf, BaseEJBObjectIntf {
  Object home;
  Object primaryKey;
  private Handle handle;

  public EJBHome getEJBHome() {
    return (EJBHome) home;
  }

  private EntityBeans entities() {
    return ((EntityEJBHome) home).entities;
  }

  public InvocationWrapper preInvoke(MethodDescriptor md, Object contextHandler) {
    return entities().preInvoke(md, this, primaryKey);
  }

  public void postInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
    entities().postInvoke(wrapper, t, true);
  }

  public void remove(MethodDescriptor md) throws RemoteException, RemoveException {
    try {
      entities().remove(md, this, primaryKey);
    } catch (RemoteException e) {
      throw e;
    } catch (RemoveException e) {
      throw e;
    } catch (Exception e) {
      throw new RemoteException("EJB Exception: " + e, e);
    }
  }

  public Object getPrimaryKey() {
    return primaryKey;
  }

  public void setPrimaryKey(Object primaryKey) {
    this.primaryKey = primaryKey;
  }

  public String getJNDINameAsString() {
    return null;
  }

  public synchronized Handle getHandle() {
    if (handle == null) handle = new HandleImpl(this);
    return handle;
  }

  public boolean isIdentical(EJBObject o) throws RemoteException {
    return o != null && o.getEJBHome() == home && primaryKey.equals(o.getPrimaryKey());
  }
}
