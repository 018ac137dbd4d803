// Stand-in for the host server's JMS: the server's object message, as its message-driven container delivers it (see MessageImpl).
package weblogic.jms.common;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class ObjectMessageImpl extends MessageImpl implements ObjectMessage {
  ObjectMessageImpl(ObjectMessage message, int deliveryCount, int redeliveryLimit) {
    super(message, deliveryCount, redeliveryLimit);
  }

  public Serializable getObject() throws JMSException {
    return ((ObjectMessage) message).getObject();
  }

  public void setObject(Serializable object) throws JMSException {
    ((ObjectMessage) message).setObject(object);
  }
}
