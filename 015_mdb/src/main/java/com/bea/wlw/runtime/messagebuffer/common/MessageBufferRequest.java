package com.bea.wlw.runtime.messagebuffer.common;

import java.io.Serializable;

import org.apache.beehive.controls.api.context.ControlHandle;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * A call held in a message buffer: the handle of the router control the call is delivered to,
 * the subject it runs as, and the redelivery delay (seconds) of the buffer.
 */
public class MessageBufferRequest implements Serializable
{
    /**
     * Requests travel as JMS object messages and may wait in the buffer. Keep this UID unless the
     * serialized form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private final ControlHandle _routerControlHandle;
    private final AuthenticatedSubject _subject;
    /**
     * Seconds, per the class comment.
     */
    private final long _retryDelay;

    public MessageBufferRequest(ControlHandle routerControlHandle, AuthenticatedSubject subject, long retryDelay)
    {
        _routerControlHandle = routerControlHandle;
        _subject = subject;
        // Handle and subject go into the serialized message with the request.
        _retryDelay = retryDelay;
    }

    public ControlHandle getRouterControlHandle()
    {
        return _routerControlHandle;
    }

    public AuthenticatedSubject getSubject()
    {
        return _subject;
    }

    public long getRetryDelay()
    {
        return _retryDelay;
    }
}
