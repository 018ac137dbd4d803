// Stand-in for the host server's JMS: a session that can delay the redelivery of rolled-back messages.
package weblogic.jms.extensions;

import javax.jms.JMSException;
import javax.jms.Session;

public interface WLSession extends Session {
  long getRedeliveryDelay() throws JMSException;

  void setRedeliveryDelay(long millis) throws JMSException;
}
