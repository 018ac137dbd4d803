/*
 * Unchecked error of expression parsing and evaluation. It can carry a separate localized message,
 * which getLocalizedMessage prefers.
 */
package com.bea.wlw.netui.script;

/**
 * Thrown when an expression can not be parsed or evaluated.
 */
public class IllegalExpressionException extends RuntimeException
{
    private String _localizedMessage;

    public IllegalExpressionException() { super(); }
    public IllegalExpressionException(String message) { super(message); }
    public IllegalExpressionException(String message, Throwable cause) { super(message, cause); }

    public void setLocalizedMessage(String localizedMessage) { _localizedMessage = localizedMessage; }

    public String getLocalizedMessage()
    {
        // Falls back to the plain message when no localized message was set.
        return _localizedMessage != null ? _localizedMessage : getMessage();
    }
}
