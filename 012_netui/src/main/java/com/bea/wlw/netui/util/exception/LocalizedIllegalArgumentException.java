/*
 * An IllegalArgumentException that can carry a separate localized text while getMessage keeps the
 * original message.
 */
package com.bea.wlw.netui.util.exception;

/**
 * An IllegalArgumentException whose message may be replaced by a localized one.
 */
public class LocalizedIllegalArgumentException extends IllegalArgumentException
{
    /**
     * Null until set; while it is null, getLocalizedMessage falls back to getMessage.
     */
    private String _localizedMessage;

    public LocalizedIllegalArgumentException() { super(); }
    public LocalizedIllegalArgumentException(String message) { super(message); }
    public LocalizedIllegalArgumentException(String message, Throwable cause) { super(message, cause); }

    public void setLocalizedMessage(String localizedMessage) { _localizedMessage = localizedMessage; }

    /**
     * Setting null again brings back the plain message.
     */
    public String getLocalizedMessage()
    {
        return _localizedMessage != null ? _localizedMessage : getMessage();
    }
}
