// Stand-in for the host server's EJB container: local home of a stateless session bean.
package weblogic.ejb20.internal;

import javax.ejb.EJBLocalHome;
import javax.ejb.RemoveException;

public abstract class StatelessEJBLocalHome implements EJBLocalHome {
  final BeanManager beans;

  public StatelessEJBLocalHome(Class eloImplClass) {
    beans = new BeanManager(this, eloImplClass, false);
  }

  /** A new local object; bean instances are taken from the pool at each call. */
  public Object create(MethodDescriptor md) throws Exception {
    StatelessEJBLocalObject elo = (StatelessEJBLocalObject) beans.newObject();
    elo.home = this;
    return elo;
  }

  public void remove(MethodDescriptor md, Object pk) throws RemoveException {
    throw new RemoveException("A session bean has no primary key");
  }
}
