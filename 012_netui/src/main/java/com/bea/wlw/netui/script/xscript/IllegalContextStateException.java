package com.bea.wlw.netui.script.xscript;

/**
 * Thrown when a binding context can not be made from the state of the page.
 */
public class IllegalContextStateException extends RuntimeException
{
    private String _localizedMessage;

    public IllegalContextStateException(String message) { super(message); }
    public IllegalContextStateException(String message, Throwable cause) { super(message, cause); }

    public void setLocalizedMessage(String localizedMessage) { _localizedMessage = localizedMessage; }

    public String getLocalizedMessage()
    {
        // A localized message, once set, replaces the plain one; without it the plain message is
        // returned.
        return _localizedMessage != null ? _localizedMessage : getMessage();
    }
}
