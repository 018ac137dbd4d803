/*
 * Declares a messaging control bound to a JMS destination: callers reach the JMS session,
 * subscribe or unsubscribe, and read or replace the header and property maps.
 */
package com.bea.control;

import java.util.Map;

import javax.jms.Session;

/**
 * A messaging port bound to a Weblogic JMS destination.
 */
public interface JMSControl extends XMLControl
{
    interface Callback
    {
    }

    /**
     * These values are the standard JMS header field names, usable as keys in the header map.
     */
    String HEADER_CORRELATIONID = "JMSCorrelationID";
    String HEADER_DELIVERYMODE = "JMSDeliveryMode";
    String HEADER_EXPIRATION = "JMSExpiration";
    String HEADER_MESSAGEID = "JMSMessageID";
    String HEADER_PRIORITY = "JMSPriority";
    String HEADER_REDELIVERED = "JMSRedelivered";
    String HEADER_TIMESTAMP = "JMSTimestamp";
    String HEADER_TYPE = "JMSType";

    /**
     * Returns the underlying JMS session.
     */
    Session getSession ();

    void subscribe ();
    void unsubscribe ();

    Map getProperties ();
    Map getHeaders ();

    void setProperties(Map m);
    void setHeaders(Map m);
}
