// Stand-in for the host server's EJB container: a message-driven bean that is given the JMS session its messages arrive on.
package weblogic.ejb20.interfaces;

import javax.jms.Session;

public interface JmsMessageDrivenBean {
  void setSession(Session session);
}
