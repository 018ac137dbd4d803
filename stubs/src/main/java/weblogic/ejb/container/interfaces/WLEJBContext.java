// Stand-in for the host server's EJB container: a bean context that also tells the application the bean belongs to.
package weblogic.ejb.container.interfaces;

import javax.ejb.EJBContext;

public interface WLEJBContext extends EJBContext {
  String getApplicationName();
}
