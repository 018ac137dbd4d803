// Stand-in for Apache Beehive NetUI's org.apache.beehive.netui.util.exception, which no registry
// serves: an IllegalStateException with a replaceable localized message.
package org.apache.beehive.netui.util.exception;

public class LocalizedIllegalStateException extends IllegalStateException
{
    private String _localizedMessage;

    public LocalizedIllegalStateException(String message) { super(message); }

    public void setLocalizedMessage(String localizedMessage) { _localizedMessage = localizedMessage; }

    public String getLocalizedMessage()
    {
        return _localizedMessage != null ? _localizedMessage : getMessage();
    }
}
