// Stand-in for the host server's JMS: creates destinations on a running JMS server through its management API (signatures only:
// there is no such server here).
package weblogic.jms.extensions;

import javax.jms.JMSException;
import javax.naming.Context;

public class JMSHelper {
  public static void createPermanentQueueAsync(Context ctx, String jmsServerName, String queueName, String jndiName)
      throws JMSException {
    throw new JMSException("No JMS server to create queue " + queueName + " on " + jmsServerName);
  }
}
