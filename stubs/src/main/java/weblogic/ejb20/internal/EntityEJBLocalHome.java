// Stand-in for the host server's EJB container: local home of a bean-managed entity bean.
package weblogic.ejb20.internal;

import java.lang.reflect.Method;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public abstract class EntityEJBLocalHome implements EJBLocalHome {
  final EntityBeans entities;

  public EntityEJBLocalHome(Class eloImplClass, Class pkClass) {
    entities = new EntityBeans(this, eloImplClass, pkClass);
  }

  public Object create(MethodDescriptor md, Method ejbCreate, Method ejbPostCreate, Object[] args) throws Exception {
    return entities.create(this, ejbCreate, ejbPostCreate, args);
  }

  public Object findByPrimaryKey(MethodDescriptor md, Object pk) throws Exception {
    return entities.findByPrimaryKey(this, pk);
  }

  public void remove(MethodDescriptor md, Object pk) throws RemoveException {
    ((EJBLocalObject) entities.objectFor(this, pk)).remove();
  }

  public InvocationWrapper preEntityHomeInvoke(MethodDescriptor md) {
    return entities.beans.getBean(md, null, null);
  }

  public void postEntityHomeInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
    entities.beans.postInvoke(wrapper, t, false);
  }
}
