package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.request.Request;

import java.io.Serializable;

/**
 * Outcome of one invocation, filled in field by field by the caller.
 */
public class InvokeResult implements Serializable {
    public Object	retval;
    public Exception	exception;   
    public boolean	isFinished;
    /**
     * Non-null when execution should continue with another request.
     */
    public Request	nextRequest;   // request to continue execution with
    public Object   invocable;     // The object on which the invoke was executed
}
