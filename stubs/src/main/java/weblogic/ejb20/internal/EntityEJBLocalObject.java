// Stand-in for the host server's EJB container: local object of an entity bean, bound to its primary key.
package weblogic.ejb20.internal;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public abstract class EntityEJBLocalObject implements EJBLocalObject {
  Object home;
  Object primaryKey;

  public EJBLocalHome getEJBLocalHome() {
    return (EJBLocalHome) home;
  }

  private EntityBeans entities() {
    return ((EntityEJBLocalHome) home).entities;
  }

  public InvocationWrapper preInvoke(MethodDescriptor md, Object contextHandler) {
    return entities().preInvoke(md, this, primaryKey);
  }

  public void postInvoke(InvocationWrapper wrapper, Throwable t) throws Exception {
    entities().postInvoke(wrapper, t, false);
  }

  public void remove(MethodDescriptor md) throws RemoveException {
    try {
      entities().remove(md, this, primaryKey);
    } catch (RemoveException e) {
      throw e;
    } catch (EJBException e) {
      throw e;
    } catch (Exception e) {
      throw new EJBException(e);
    }
  }

  public Object getPrimaryKey() {
    return primaryKey;
  }

  public boolean isIdentical(EJBLocalObject o) {
    return o != null && o.getEJBLocalHome() == home && primaryKey.equals(o.getPrimaryKey());
  }
}
