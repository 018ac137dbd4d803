/*
 * An exception that can carry a localized message, set after construction, alongside its plain
 * message.
 */
package com.bea.wlw.netui.tags.databinding.grid.datacontext;

public class DataContextException
        extends Exception
{
    private String localizedMessage = null;

    public DataContextException(String message) {
        super(message);
    }

    public DataContextException(String message, Throwable t) {
        super(message, t);
    }

    public void setLocalizedMessage(String localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    public String getLocalizedMessage() {
        // When no localized message was set, this falls back to the plain message given to the
        // constructor.
        return this.localizedMessage != null ? localizedMessage : getMessage();
    }
}
