// Stand-in for the host server's JMS: the server's message class, as its message-driven container delivers a message: with
// its delivery count (1 on the first delivery) and the redelivery limit of its destination. Here it holds the message the
// in-process broker delivered and hands every Message member on to it.
package weblogic.jms.common;

import java.util.Enumeration;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class MessageImpl implements Message {
  final Message message;
  private final int deliveryCount;
  private final int redeliveryLimit;

  MessageImpl(Message message, int deliveryCount, int redeliveryLimit) {
    this.message = message;
    this.deliveryCount = deliveryCount;
    this.redeliveryLimit = redeliveryLimit;
  }

  /** The server's message for a delivered one: an object or bytes message stays one. */
  public static MessageImpl delivered(Message message, int deliveryCount, int redeliveryLimit) {
    if (message instanceof ObjectMessage) {
      return new ObjectMessageImpl((ObjectMessage) message, deliveryCount, redeliveryLimit);
    }
    if (message instanceof BytesMessage) {
      return new BytesMessageImpl((BytesMessage) message, deliveryCount, redeliveryLimit);
    }
    return new MessageImpl(message, deliveryCount, redeliveryLimit);
  }

  public int getDeliveryCount() {
    return deliveryCount;
  }

  public int getJMSRedeliveryLimit() {
    return redeliveryLimit;
  }

  public String getJMSMessageID() throws JMSException { return message.getJMSMessageID(); }
  public void setJMSMessageID(String id) throws JMSException { message.setJMSMessageID(id); }
  public long getJMSTimestamp() throws JMSException { return message.getJMSTimestamp(); }
  public void setJMSTimestamp(long timestamp) throws JMSException { message.setJMSTimestamp(timestamp); }
  public byte[] getJMSCorrelationIDAsBytes() throws JMSException { return message.getJMSCorrelationIDAsBytes(); }
  public void setJMSCorrelationIDAsBytes(byte[] correlationID) throws JMSException { message.setJMSCorrelationIDAsBytes(correlationID); }
  public void setJMSCorrelationID(String correlationID) throws JMSException { message.setJMSCorrelationID(correlationID); }
  public String getJMSCorrelationID() throws JMSException { return message.getJMSCorrelationID(); }
  public Destination getJMSReplyTo() throws JMSException { return message.getJMSReplyTo(); }
  public void setJMSReplyTo(Destination replyTo) throws JMSException { message.setJMSReplyTo(replyTo); }
  public Destination getJMSDestination() throws JMSException { return message.getJMSDestination(); }
  public void setJMSDestination(Destination destination) throws JMSException { message.setJMSDestination(destination); }
  public int getJMSDeliveryMode() throws JMSException { return message.getJMSDeliveryMode(); }
  public void setJMSDeliveryMode(int deliveryMode) throws JMSException { message.setJMSDeliveryMode(deliveryMode); }
  public boolean getJMSRedelivered() throws JMSException { return deliveryCount > 1; }
  public void setJMSRedelivered(boolean redelivered) throws JMSException { message.setJMSRedelivered(redelivered); }
  public String getJMSType() throws JMSException { return message.getJMSType(); }
  public void setJMSType(String type) throws JMSException { message.setJMSType(type); }
  public long getJMSExpiration() throws JMSException { return message.getJMSExpiration(); }
  public void setJMSExpiration(long expiration) throws JMSException { message.setJMSExpiration(expiration); }
  public int getJMSPriority() throws JMSException { return message.getJMSPriority(); }
  public void setJMSPriority(int priority) throws JMSException { message.setJMSPriority(priority); }
  public void clearProperties() throws JMSException { message.clearProperties(); }
  public boolean propertyExists(String name) throws JMSException { return message.propertyExists(name); }
  public boolean getBooleanProperty(String name) throws JMSException { return message.getBooleanProperty(name); }
  public byte getByteProperty(String name) throws JMSException { return message.getByteProperty(name); }
  public short getShortProperty(String name) throws JMSException { return message.getShortProperty(name); }
  public int getIntProperty(String name) throws JMSException { return message.getIntProperty(name); }
  public long getLongProperty(String name) throws JMSException { return message.getLongProperty(name); }
  public float getFloatProperty(String name) throws JMSException { return message.getFloatProperty(name); }
  public double getDoubleProperty(String name) throws JMSException { return message.getDoubleProperty(name); }
  public String getStringProperty(String name) throws JMSException { return message.getStringProperty(name); }
  public Object getObjectProperty(String name) throws JMSException { return message.getObjectProperty(name); }
  public Enumeration getPropertyNames() throws JMSException { return message.getPropertyNames(); }
  public void setBooleanProperty(String name, boolean value) throws JMSException { message.setBooleanProperty(name, value); }
  public void setByteProperty(String name, byte value) throws JMSException { message.setByteProperty(name, value); }
  public void setShortProperty(String name, short value) throws JMSException { message.setShortProperty(name, value); }
  public void setIntProperty(String name, int value) throws JMSException { message.setIntProperty(name, value); }
  public void setLongProperty(String name, long value) throws JMSException { message.setLongProperty(name, value); }
  public void setFloatProperty(String name, float value) throws JMSException { message.setFloatProperty(name, value); }
  public void setDoubleProperty(String name, double value) throws JMSException { message.setDoubleProperty(name, value); }
  public void setStringProperty(String name, String value) throws JMSException { message.setStringProperty(name, value); }
  public void setObjectProperty(String name, Object value) throws JMSException { message.setObjectProperty(name, value); }
  public void acknowledge() throws JMSException { message.acknowledge(); }
  public void clearBody() throws JMSException { message.clearBody(); }
}
