package com.bea.wlw.runtime.messagebuffer.mdb;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import weblogic.jms.common.MessageImpl;

/**
 * An object message as the server's JMS delivers it: with its delivery count and the
 * redelivery limit of its destination.
 */
class BufferedMessage extends MessageImpl implements ObjectMessage
{
    private Serializable object;
    private final int deliveryCount;
    private final int redeliveryLimit;
    private final Map<String, Object> properties = new HashMap<String, Object>();

    BufferedMessage(Serializable object, int deliveryCount, int redeliveryLimit)
    {
        this.object = object;
        this.deliveryCount = deliveryCount;
        this.redeliveryLimit = redeliveryLimit;
    }

    public int getDeliveryCount() { return deliveryCount; }
    public int getJMSRedeliveryLimit() { return redeliveryLimit; }

    public Serializable getObject() throws JMSException
    {
        if (object == null)
            throw new JMSException("cannot read the object");
        return object;
    }
    public void setObject(Serializable o) { object = o; }

    public String getStringProperty(String name) { return (String)properties.get(name); }
    public void setStringProperty(String name, String value) { properties.put(name, value); }
    public boolean propertyExists(String name) { return properties.containsKey(name); }
    public Object getObjectProperty(String name) { return properties.get(name); }
    public void setObjectProperty(String name, Object value) { properties.put(name, value); }
    public Enumeration getPropertyNames() { return Collections.enumeration(properties.keySet()); }
    public void clearProperties() { properties.clear(); }

    public String getJMSMessageID() { return null; }
    public void setJMSMessageID(String id) { }
    public long getJMSTimestamp() { return 0; }
    public void setJMSTimestamp(long timestamp) { }
    public byte[] getJMSCorrelationIDAsBytes() { return null; }
    public void setJMSCorrelationIDAsBytes(byte[] correlationID) { }
    public void setJMSCorrelationID(String correlationID) { }
    public String getJMSCorrelationID() { return null; }
    public Destination getJMSReplyTo() { return null; }
    public void setJMSReplyTo(Destination replyTo) { }
    public Destination getJMSDestination() { return null; }
    public void setJMSDestination(Destination destination) { }
    public int getJMSDeliveryMode() { return 0; }
    public void setJMSDeliveryMode(int deliveryMode) { }
    public boolean getJMSRedelivered() { return deliveryCount > 1; }
    public void setJMSRedelivered(boolean redelivered) { }
    public String getJMSType() { return null; }
    public void setJMSType(String type) { }
    public long getJMSExpiration() { return 0; }
    public void setJMSExpiration(long expiration) { }
    public int getJMSPriority() { return 4; }
    public void setJMSPriority(int priority) { }
    public boolean getBooleanProperty(String name) { return false; }
    public byte getByteProperty(String name) { return 0; }
    public short getShortProperty(String name) { return 0; }
    public int getIntProperty(String name) { return 0; }
    public long getLongProperty(String name) { return 0; }
    public float getFloatProperty(String name) { return 0; }
    public double getDoubleProperty(String name) { return 0; }
    public void setBooleanProperty(String name, boolean value) { }
    public void setByteProperty(String name, byte value) { }
    public void setShortProperty(String name, short value) { }
    public void setIntProperty(String name, int value) { }
    public void setLongProperty(String name, long value) { }
    public void setFloatProperty(String name, float value) { }
    public void setDoubleProperty(String name, double value) { }
    public void acknowledge() { }
    public void clearBody() { }
}
