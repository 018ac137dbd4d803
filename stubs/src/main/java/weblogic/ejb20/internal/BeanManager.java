// Stand-in for the host server's EJB container: creates, pools and calls the bean instances of one home.
package weblogic.ejb20.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.util.LinkedList;
import java.util.Map;

import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;

import weblogic.ejb.container.timer.TimerServiceImpl;

class BeanManager {
  private final Object home;
  private final Class objectClass;
  private final Class beanClass;
  private final boolean entity;
  private final LinkedList pool = new LinkedList();
  private TimerService timers;

  /**
   * The bean class is found from the object class the generated home names: the container
   * generator calls them X_EOImpl (remote), X_ELOImpl (local) and X_Impl (bean).
   */
  BeanManager(Object home, Class objectClass, boolean entity) {
    this(home, objectClass, beanClass(objectClass), entity);
  }

  /** The beans of a home deployed from its descriptor (EJBDeployment): no object class. */
  BeanManager(Object home, Class objectClass, Class beanClass, boolean entity) {
    this.home = home;
    this.objectClass = objectClass;
    this.beanClass = beanClass;
    this.entity = entity;
    initDescriptors(home);
  }

  private static Class beanClass(Class objectClass) {
    String name = objectClass.getName().replaceFirst("_E(L)?OImpl$", "_Impl");
    try {
      return Class.forName(name, true, objectClass.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(name);
    }
  }

  /** The timer service of the home's beans: each expiry runs ejbTimeout on a pooled instance. */
  synchronized TimerService getTimerService() {
    if (!TimedObject.class.isAssignableFrom(beanClass)) {
      throw new IllegalStateException(beanClass.getName() + " is not a TimedObject");
    }
    if (timers == null) {
      timers = new TimerServiceImpl(new TimedObject() {
        public void ejbTimeout(Timer timer) {
          try {
            callBean(new MethodDescriptor("ejbTimeout"), null, new Class[] {Timer.class}, new Object[] {timer}, false);
          } catch (RuntimeException e) {
            throw e;
          } catch (Exception e) {
            throw new EJBException(e);
          }
        }
      });
    }
    return timers;
  }

  /** Gives each public MethodDescriptor field of the home a descriptor named after the field. */
  private static void initDescriptors(Object home) {
    Field[] fields = home.getClass().getFields();
    for (int i = 0; i < fields.length; i++) {
      if (fields[i].getType() == MethodDescriptor.class && !Modifier.isStatic(fields[i].getModifiers())) {
        try {
          if (fields[i].get(home) == null) fields[i].set(home, new MethodDescriptor(fields[i].getName()));
        } catch (IllegalAccessException e) {
          throw new AssertionError(e);
        }
      }
    }
  }

  Object newObject() {
    try {
      return objectClass.newInstance();
    } catch (Exception e) {
      throw new EJBException("Cannot create " + objectClass.getName(), e);
    }
  }

  Class getBeanClass() {
    return beanClass;
  }

  /**
   * A pooled instance, or a new one that has had its context set (and, for a session bean, ejbCreate). The
   * bean's environment entries hold on this thread until the instance is released or discarded.
   */
  InvocationWrapper getBean(MethodDescriptor md, Object object, Object primaryKey) {
    Map envBefore = BeanEnvironment.enter(home);
    try {
      InvocationWrapper w = newInvocation(md, object, primaryKey);
      w.envBefore = envBefore;
      return w;
    } catch (RuntimeException e) {
      BeanEnvironment.leave(envBefore);
      throw e;
    }
  }

  private InvocationWrapper newInvocation(MethodDescriptor md, Object object, Object primaryKey) {
    Object bean;
    BeanContextImpl ctx;
    synchronized (pool) {
      if (!pool.isEmpty()) {
        Object[] entry = (Object[]) pool.removeFirst();
        bean = entry[0];
        ctx = (BeanContextImpl) entry[1];
      } else {
        bean = null;
        ctx = null;
      }
    }
    if (bean == null) {
      ctx = new BeanContextImpl(home);
      ctx.beans = this;
      try {
        bean = beanClass.newInstance();
      } catch (Exception e) {
        throw new EJBException("Cannot create bean " + beanClass.getName(), e);
      }
      ctx.object = object;
      // An entity instance gets only its context here, where the container also runs ejbActivate
      // and ejbLoad before it serves a primary key.
      if (entity) {
        call(bean, "setEntityContext", new Class[] {EntityContext.class}, new Object[] {ctx});
      } else {
        call(bean, "setSessionContext", new Class[] {SessionContext.class}, new Object[] {ctx});
        call(bean, "ejbCreate", new Class[0], new Object[0]);
      }
    }
    ctx.object = object;
    ctx.primaryKey = primaryKey;
    // setRollbackOnly is only recorded: no transaction is begun, committed or rolled back around
    // the call, unlike container-managed transactions.
    ctx.rollbackOnly = false;
    return new InvocationWrapper(bean, ctx, md);
  }

  void release(InvocationWrapper w) {
    w.context.primaryKey = null;
    synchronized (pool) {
      pool.addLast(new Object[] {w.bean, w.context});
    }
    BeanEnvironment.leave(w.envBefore);
  }

  /** Drops an instance that failed with a system exception. */
  void discard(InvocationWrapper w) {
    BeanEnvironment.leave(w.envBefore);
  }

  /** Calls a no-argument or given-argument method of the bean; a checked exception of the bean is thrown unwrapped. */
  static Object call(Object bean, String name, Class[] types, Object[] args) {
    try {
      return invoke(bean, findMethod(bean.getClass(), name, types), args);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new EJBException(e);
    }
  }

  static Method findMethod(Class c, String name, Class[] types) {
    Method[] ms = c.getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (ms[i].getName().equals(name) && ms[i].getParameterTypes().length == types.length) {
        Class[] p = ms[i].getParameterTypes();
        boolean ok = true;
        for (int j = 0; j < p.length; j++) ok &= p[j].isAssignableFrom(types[j]);
        if (ok) return ms[i];
      }
    }
    throw new EJBException("No method " + name + " in " + c.getName());
  }

  static Object invoke(Object bean, Method m, Object[] args) throws Exception {
    try {
      return m.invoke(bean, args);
    } catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof Exception) throw (Exception) t;
      throw (Error) t;
    }
  }

  /**
   * One call on a pooled instance: the bean's method of the descriptor's name and the given parameter types runs on an
   * instance got for the object, and postInvoke ends the call (and says what is thrown).
   */
  Object callBean(MethodDescriptor md, Object object, Class[] types, Object[] args, boolean remote) throws Exception {
    InvocationWrapper w = getBean(md, object, null);
    Object result = null;
    Throwable thrown = null;
    try {
      result = invoke(w.bean, findMethod(w.bean.getClass(), md.getName(), types), args);
    } catch (Throwable t) {
      thrown = t;
    }
    postInvoke(w, thrown, remote);
    return result;
  }

  /**
   * Ends a call: the instance goes back to the pool unless the bean threw a system exception
   * (unchecked or RemoteException), which discards it and reaches a remote client as a
   * RemoteException, a local one as an EJBException. Application exceptions are thrown as they are.
   */
  void postInvoke(InvocationWrapper w, Throwable t, boolean remote) throws Exception {
    if (t == null || (t instanceof Exception && !(t instanceof RuntimeException) && !(t instanceof RemoteException))) {
      release(w);
      if (t != null) throw (Exception) t;
      return;
    }
    discard(w);
    if (remote) {
      if (t instanceof RemoteException) throw (RemoteException) t;
      throw new RemoteException("EJB Exception: " + t, t);
    }
    if (t instanceof EJBException) throw (EJBException) t;
    if (t instanceof Exception) throw new EJBException((Exception) t);
    throw new EJBException(t.toString(), new Exception(t));
  }
}
