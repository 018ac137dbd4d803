/*
 * An UnsupportedOperationException whose localized text may be set after it is built, while
 * getMessage keeps the original message.
 */
package com.bea.wlw.netui.util.exception;

/**
 * An UnsupportedOperationException whose message may be replaced by a localized one.
 */
public class LocalizedUnsupportedOperationException extends UnsupportedOperationException
{
    /**
     * Null means no localized text; getLocalizedMessage then returns getMessage.
     */
    private String _localizedMessage;

    public LocalizedUnsupportedOperationException() { super(); }
    public LocalizedUnsupportedOperationException(String message) { super(message); }
    public LocalizedUnsupportedOperationException(String message, Throwable cause) { super(message, cause); }

    public void setLocalizedMessage(String localizedMessage) { _localizedMessage = localizedMessage; }

    public String getLocalizedMessage()
    {
        // Setting this back to null restores the original message as the localized one.
        return _localizedMessage != null ? _localizedMessage : getMessage();
    }
}
