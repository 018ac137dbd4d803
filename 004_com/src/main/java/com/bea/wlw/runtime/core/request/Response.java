/*
 * Holds the outcome of executing a request: a fault or a return value, plus a conversation ID and
 * the invocable object. ExecRequest creates an ExecResponse as its response.
 */
package com.bea.wlw.runtime.core.request;

import java.io.IOException;
import java.io.Serializable;

/**
 * The response
 */

public interface Response extends Serializable {
    
    public void setFault(Exception exc) throws IOException;
    public Exception getFault();
    public boolean faultOccurred();
    
    
    /**
     * ExecResponse's version only stores the value and never throws.
     */
    public void setReturnValue(Object payload) throws ResponseValidationException;
    public Object getReturnValue();
    
    public void setConversationID(String conversationId);
    public String getConversationID();
    
    public Object getInvocable();
    public void setInvocable(Object invocable);
    
    /**
     * @return a String that contains some debug output string
     */
    public String toString();
    
    public Response validate();
}
