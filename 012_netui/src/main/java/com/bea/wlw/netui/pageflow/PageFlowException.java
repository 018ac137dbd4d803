/*
 * Builds its message by alternating text parts with arguments, so a subclass can change the
 * wording by overriding getMessageParts and getMessageArgs. The action name and the page flow URI
 * are captured when the exception is made, and any root cause is added at the end.
 */
package com.bea.wlw.netui.pageflow;

import javax.servlet.ServletException;

/**
 * An error in running an action of a page flow. Subclasses give the message as parts around its
 * arguments ({@link #getMessageParts}, {@link #getMessageArgs}).
 */
public class PageFlowException extends ServletException
{
    private final String _actionName;
    private final String _flowControllerURI;

    public PageFlowException(String actionName, FlowController flowController)
    {
        this(actionName, flowController, null);
    }

    public PageFlowException(String actionName, FlowController flowController, Throwable cause)
    {
        super(cause);
        _actionName = actionName;
        // The URI is read once here. A null controller is allowed and leaves the URI null, which
        // the message then shows as "null".
        _flowControllerURI = flowController != null ? flowController.getURI() : null;
    }

    public String getActionName()
    {
        return _actionName;
    }

    public String getFlowControllerURI()
    {
        return _flowControllerURI;
    }

    protected Object[] getMessageArgs()
    {
        return new Object[]{ _actionName, _flowControllerURI };
    }

    public String[] getMessageParts()
    {
        return new String[]{ "An error occurred in action ", " of page flow ", "." };
    }

    public String getMessage()
    {
        Object[] args = getMessageArgs();
        String[] parts = getMessageParts();
        StringBuilder buf = new StringBuilder();
        for(int i = 0; i < parts.length; i++)
        {
            buf.append(parts[i]);
            // Each part is followed by the argument at the same index while one exists, so three
            // parts and two arguments give "An error occurred in action begin of page flow
            // /a/b/Flow.jpf."
            if(i < args.length)
                buf.append(args[i]);
        }
        // The root cause's toString is appended after a space.
        if(getRootCause() != null)
            buf.append(' ').append(getRootCause());
        return buf.toString();
    }
}
