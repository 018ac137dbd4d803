// Stand-in for the host server's EJB container: local object of a stateless session bean; each call runs on a pooled instance.
package weblogic.ejb20.internal;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.events.EventRef;

import weblogic.ejb.container.interfaces.BaseEJBLocalObjectIntf;

public abstract class StatelessEJBLocalObject implements EJBLocalObject, BaseEJBLocalObjectIntf {
  StatelessEJBLocalHome home;

  /** The local object is its own handle. */
  public Object getLocalHandle() {
    return this;
  }

  public Object dispatchEvent(ControlHandle handle, EventRef event, Object[] args) throws Exception {
    return home.beans.callBean(new MethodDescriptor("dispatchEvent"), this, DISPATCH_TYPES, new Object[] {handle, event, args},
        false);
  }

  static final Class[] DISPATCH_TYPES = {ControlHandle.class, EventRef.class, Object[].class};

  public EJBLocalHome getEJBLocalHome() {
    return home;
  }

  public InvocationWrapper preInvoke(MethodDescriptor md, Object contextHandler) {
    return home.beans.getBean(md, this, null);
  }

  public void postInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
    home.beans.postInvoke(wrapper, t, false);
  }

  public Object getPrimaryKey() {
    throw new EJBException("A session bean has no primary key");
  }

  /** Nothing to remove: a stateless bean keeps no state for its object. */
  public void remove(MethodDescriptor md) {
  }

  public boolean isIdentical(EJBLocalObject o) {
    return o instanceof StatelessEJBLocalObject && ((StatelessEJBLocalObject) o).home == home;
  }
}
