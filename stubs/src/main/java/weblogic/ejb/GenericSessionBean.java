// Stand-in for the host server's EJB container: a session bean base with empty life-cycle methods that keeps its context.
package weblogic.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public abstract class GenericSessionBean implements SessionBean {
  private SessionContext ctx;

  public void setSessionContext(SessionContext ctx) {
    this.ctx = ctx;
  }

  public SessionContext getSessionContext() {
    return ctx;
  }

  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void ejbRemove() {
  }
}
