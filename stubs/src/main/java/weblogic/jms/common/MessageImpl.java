// Stand-in for the host server's JMS: the server's message class, with its delivery count and redelivery limit (signatures only).
package weblogic.jms.common;

import javax.jms.Message;

public abstract class MessageImpl implements Message {
  public abstract int getDeliveryCount();

  public abstract int getJMSRedeliveryLimit();
}
