// Stand-in for the host server's JMS connection factory (the internal JMS server's, which the runtime's scheduler looks
// up): a connection factory of the served broker (ActiveMQ) whose queue senders are the host's WLMessageProducer. A
// time-to-deliver holds a message back that long (the broker's scheduler, so the broker runs with scheduler support);
// a redelivery limit goes with each message as the property REDELIVERY_LIMIT, for the consumer (the message-driven
// container, weblogic.ejb20.internal.MessageDrivenContainer, whose session is the host's WLSession) to honour.
package weblogic.jms.client;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.ActiveMQMessageTransformation;
import org.apache.activemq.ActiveMQQueueSender;
import org.apache.activemq.ActiveMQQueueSession;
import org.apache.activemq.ActiveMQSession;
import org.apache.activemq.AsyncCallback;
import org.apache.activemq.ScheduledMessage;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.management.JMSStatsImpl;
import org.apache.activemq.transport.Transport;

import weblogic.jms.extensions.WLMessageProducer;

public class ConnectionFactoryImpl extends ActiveMQConnectionFactory {
  /** The message property carrying how often the message is redelivered at most. */
  public static final String REDELIVERY_LIMIT = "JMS_WL_RedeliveryLimit";

  public ConnectionFactoryImpl(String brokerURL) {
    super(brokerURL);
  }

  protected ActiveMQConnection createActiveMQConnection(Transport transport, JMSStatsImpl stats) throws Exception {
    return new ActiveMQConnection(transport, getClientIdGenerator(), getConnectionIdGenerator(), stats) {
      public QueueSession createQueueSession(boolean transacted, int acknowledgeMode) throws JMSException {
        final ActiveMQSession session = (ActiveMQSession) createSession(transacted, acknowledgeMode);
        return new ActiveMQQueueSession(session) {
          public QueueSender createSender(Queue queue) throws JMSException {
            return new Sender(session, ActiveMQMessageTransformation.transformDestination(queue), getSendTimeout());
          }
        };
      }
    };
  }

  /** A queue sender with the host's delivery delay and redelivery limit. */
  static class Sender extends ActiveMQQueueSender implements WLMessageProducer {
    private long timeToDeliver;
    private int redeliveryLimit = -1;

    Sender(ActiveMQSession session, ActiveMQDestination destination, int sendTimeout) throws JMSException {
      super(session, destination, sendTimeout);
    }

    public void setTimeToDeliver(long millis) {
      timeToDeliver = millis;
    }

    public void setRedeliveryLimit(int limit) {
      redeliveryLimit = limit;
    }

    public void send(Destination destination, Message message, int deliveryMode, int priority, long timeToLive,
        AsyncCallback onComplete) throws JMSException {
      if (timeToDeliver > 0) {
        message.setLongProperty(ScheduledMessage.AMQ_SCHEDULED_DELAY, timeToDeliver);
      }
      if (redeliveryLimit >= 0) {
        message.setIntProperty(REDELIVERY_LIMIT, redeliveryLimit);
      }
      super.send(destination, message, deliveryMode, priority, timeToLive, onComplete);
    }
  }
}
