// Stand-in for the host server's JMS: creates destinations on a JMS server through its management API. Here a JMS server is
// the in-process ActiveMQ broker of that name; the queue is created on it and bound in the given naming context.
package weblogic.jms.extensions;

import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.activemq.broker.BrokerRegistry;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;

public class JMSHelper {
  public static void createPermanentQueueAsync(Context ctx, String jmsServerName, String queueName, String jndiName)
      throws JMSException {
    BrokerService broker = jmsServerName == null ? null : BrokerRegistry.getInstance().lookup(jmsServerName);
    if (broker == null) {
      throw new JMSException("No JMS server " + jmsServerName + " to create queue " + queueName + " on");
    }
    ActiveMQQueue queue = new ActiveMQQueue(queueName);
    try {
      broker.getBroker().addDestination(broker.getAdminConnectionContext(), queue, true);
      ctx.rebind(jndiName, queue);
    } catch (NamingException e) {
      JMSException je = new JMSException("Unable to bind queue " + queueName + " as " + jndiName);
      je.setLinkedException(e);
      throw je;
    } catch (Exception e) {
      JMSException je = new JMSException("Unable to create queue " + queueName + " on " + jmsServerName);
      je.setLinkedException(e);
      throw je;
    }
  }
}
