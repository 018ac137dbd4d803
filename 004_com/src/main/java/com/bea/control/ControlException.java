package com.bea.control;

/**
 * ControlException will normally be thrown by the container.
 * <p>
 * ControlException extends <code>java.lang.RuntimeException</code>.
 */
public class ControlException
    extends RuntimeException
{
    public ControlException(String msg)
    {
        super(msg);
    }

    public ControlException(String msg, Throwable t)
    {
        // t must be non-null, since its message is read here. A message "load failed" with cause
        // message "timeout" gives "load failed[timeout]".
        super(msg + "[" +  t.getMessage() + "]", t);
    }
    
    /**
     * A convenience method for getting the cause of this Exception.
     *
     * @return a Throwable the cause of this exception.
     */
    public Throwable getNestedException() {
        return getCause();
    }
    
}
