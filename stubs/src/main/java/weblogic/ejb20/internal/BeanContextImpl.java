// Stand-in for the host server's EJB container: the context a bean instance gets (session, entity or message-driven).
package weblogic.ejb20.internal;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityContext;
import javax.ejb.MessageDrivenContext;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

import weblogic.ejb.container.interfaces.WLEJBContext;

public class BeanContextImpl implements SessionContext, EntityContext, MessageDrivenContext, WLEJBContext {
  private static final Principal ANONYMOUS = new Principal() {
    public String getName() { return "<anonymous>"; }
    public String toString() { return getName(); }
  };

  private final Object home;
  Object object;
  Object primaryKey;
  boolean rollbackOnly;
  BeanManager beans;

  public BeanContextImpl(Object home) {
    this.home = home;
  }

  /** No application is deployed around the beans of this container. */
  public String getApplicationName() {
    return null;
  }

  public EJBHome getEJBHome() {
    if (home instanceof EJBHome) return (EJBHome) home;
    throw new IllegalStateException("The bean has no remote home");
  }

  public EJBLocalHome getEJBLocalHome() {
    if (home instanceof EJBLocalHome) return (EJBLocalHome) home;
    throw new IllegalStateException("The bean has no local home");
  }

  public EJBObject getEJBObject() {
    if (object instanceof EJBObject) return (EJBObject) object;
    throw new IllegalStateException("The bean has no remote object");
  }

  public EJBLocalObject getEJBLocalObject() {
    if (object instanceof EJBLocalObject) return (EJBLocalObject) object;
    throw new IllegalStateException("The bean has no local object");
  }

  public Object getPrimaryKey() {
    if (primaryKey == null) throw new IllegalStateException("No primary key is associated with the bean");
    return primaryKey;
  }

  public Properties getEnvironment() {
    return new Properties();
  }

  public Identity getCallerIdentity() {
    return null;
  }

  public Principal getCallerPrincipal() {
    // Every caller is the same fixed anonymous principal in this stub, unlike an EJB container,
    // which returns the caller's principal.
    return ANONYMOUS;
  }

  public boolean isCallerInRole(Identity role) {
    return false;
  }

  /**
   * Role checks are always false in this stub, whereas an EJB container answers from the caller's
   * security roles.
   */
  public boolean isCallerInRole(String role) {
    return false;
  }

  public UserTransaction getUserTransaction() {
    // This stub throws even for a bean-managed-transaction bean, while an EJB container throws
    // only for container-managed ones.
    throw new IllegalStateException("The bean uses container-managed transactions");
  }

  public void setRollbackOnly() {
    rollbackOnly = true;
  }

  public boolean getRollbackOnly() {
    return rollbackOnly;
  }

  /** The timer service of the bean's home; a context made outside the container has none. */
  public TimerService getTimerService() {
    if (beans == null) throw new IllegalStateException("No timer service");
    return beans.getTimerService();
  }

  public Object lookup(String name) {
    try {
      return new InitialContext().lookup("java:comp/env/" + name);
    } catch (NamingException e) {
      throw new IllegalArgumentException(name, e);
    }
  }

  public MessageContext getMessageContext() {
    throw new IllegalStateException("Not invoked as a web service endpoint");
  }

  public <T> T getBusinessObject(Class<T> businessInterface) {
    throw new IllegalStateException("Not an EJB 3 bean");
  }

  public Class getInvokedBusinessInterface() {
    throw new IllegalStateException("Not an EJB 3 bean");
  }
}
