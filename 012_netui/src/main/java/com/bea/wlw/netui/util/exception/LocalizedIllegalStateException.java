/*
 * An IllegalStateException that can report a localized text apart from its original message.
 */
package com.bea.wlw.netui.util.exception;

/**
 * An IllegalStateException whose message may be replaced by a localized one.
 */
public class LocalizedIllegalStateException extends IllegalStateException
{
    /**
     * Stays null unless set, and then the plain message is reported instead.
     */
    private String _localizedMessage;

    public LocalizedIllegalStateException() { super(); }
    public LocalizedIllegalStateException(String message) { super(message); }
    public LocalizedIllegalStateException(String message, Throwable cause) { super(message, cause); }

    public void setLocalizedMessage(String localizedMessage) { _localizedMessage = localizedMessage; }

    public String getLocalizedMessage()
    {
        // The localized text wins whenever it has been set; otherwise getMessage is used.
        return _localizedMessage != null ? _localizedMessage : getMessage();
    }
}
