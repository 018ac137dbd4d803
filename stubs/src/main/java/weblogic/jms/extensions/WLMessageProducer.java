// Stand-in for the host server's JMS: a producer with a delivery delay and a redelivery limit.
package weblogic.jms.extensions;

import javax.jms.JMSException;
import javax.jms.MessageProducer;

public interface WLMessageProducer extends MessageProducer {
  void setTimeToDeliver(long millis) throws JMSException;
  void setRedeliveryLimit(int limit) throws JMSException;
}
