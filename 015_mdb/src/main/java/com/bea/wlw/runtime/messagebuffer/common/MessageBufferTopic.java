package com.bea.wlw.runtime.messagebuffer.common;

/**
 * The message buffer on a JMS topic: every server of a cluster receives each message, so each
 * message names the server that buffered it.
 */
public class MessageBufferTopic
{
    /**
     * The JMS string property that holds the name of the server that sent the message.
     */
    public static final String FROM_SERVER_JMS_PROPERTY = "FromServer";
}
