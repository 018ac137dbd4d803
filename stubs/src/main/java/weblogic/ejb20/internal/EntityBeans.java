// Stand-in for the host server's EJB container: the bean-managed entity life cycle (commit option C: every call activates, loads, stores and passivates).
package weblogic.ejb20.internal;

import java.lang.reflect.Method;

import javax.ejb.EJBException;

class EntityBeans {
  final BeanManager beans;
  final Class pkClass;

  EntityBeans(Object home, Class objectClass, Class pkClass) {
    this.beans = new BeanManager(home, objectClass, true);
    this.pkClass = pkClass;
  }

  Object objectFor(Object home, Object pk) {
    Object o = beans.newObject();
    if (o instanceof EntityEJBObject_Activatable) {
      ((EntityEJBObject_Activatable) o).home = home;
      ((EntityEJBObject_Activatable) o).primaryKey = pk;
    } else {
      ((EntityEJBLocalObject) o).home = home;
      ((EntityEJBLocalObject) o).primaryKey = pk;
    }
    return o;
  }

  /** ejbCreate gives the primary key, then ejbPostCreate runs with the new object in the context. */
  Object create(Object home, Method ejbCreate, Method ejbPostCreate, Object[] args) throws Exception {
    InvocationWrapper w = beans.getBean(null, null, null);
    try {
      Object pk = BeanManager.invoke(w.bean, ejbCreate, args);
      Object o = objectFor(home, pk);
      w.context.primaryKey = pk;
      w.context.object = o;
      BeanManager.invoke(w.bean, ejbPostCreate, args);
      // Stored and passivated right after ejbPostCreate, outside any transaction; an EJB container
      // with container-managed transactions stores the new entity when the caller's transaction
      // ends.
      BeanManager.call(w.bean, "ejbStore", new Class[0], new Object[0]);
      BeanManager.call(w.bean, "ejbPassivate", new Class[0], new Object[0]);
      beans.release(w);
      return o;
    } catch (Exception e) {
      if (!(e instanceof RuntimeException)) beans.release(w);
      else beans.discard(w);
      throw e;
    }
  }

  Object findByPrimaryKey(Object home, Object pk) throws Exception {
    InvocationWrapper w = beans.getBean(null, null, null);
    Object found;
    try {
      found = BeanManager.invoke(w.bean, BeanManager.findMethod(w.bean.getClass(), "ejbFindByPrimaryKey", new Class[] {pkClass}), new Object[] {pk});
    } catch (Exception e) {
      if (!(e instanceof RuntimeException)) beans.release(w);
      else beans.discard(w);
      throw e;
    }
    beans.release(w);
    return objectFor(home, found);
  }

  InvocationWrapper preInvoke(MethodDescriptor md, Object object, Object pk) {
    InvocationWrapper w = beans.getBean(md, object, pk);
    try {
      BeanManager.call(w.bean, "ejbActivate", new Class[0], new Object[0]);
      BeanManager.call(w.bean, "ejbLoad", new Class[0], new Object[0]);
    } catch (RuntimeException e) {
      beans.discard(w);
      throw e;
    }
    return w;
  }

  void postInvoke(InvocationWrapper w, Throwable t, boolean remote) throws Exception {
    if (t == null || !(t instanceof RuntimeException || t instanceof Error || t instanceof java.rmi.RemoteException)) {
      try {
        BeanManager.call(w.bean, "ejbStore", new Class[0], new Object[0]);
        BeanManager.call(w.bean, "ejbPassivate", new Class[0], new Object[0]);
      } catch (EJBException e) {
        if (t == null) t = e;
      }
    }
    beans.postInvoke(w, t, remote);
  }

  void remove(MethodDescriptor md, Object object, Object pk) throws Exception {
    InvocationWrapper w = beans.getBean(md, object, pk);
    try {
      BeanManager.call(w.bean, "ejbActivate", new Class[0], new Object[0]);
      BeanManager.call(w.bean, "ejbLoad", new Class[0], new Object[0]);
      BeanManager.invoke(w.bean, BeanManager.findMethod(w.bean.getClass(), "ejbRemove", new Class[0]), new Object[0]);
    } catch (Exception e) {
      if (!(e instanceof RuntimeException)) beans.release(w);
      else beans.discard(w);
      throw e;
    }
    beans.release(w);
  }
}
