// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the unchecked exception of the control API.
package org.apache.beehive.controls.api;

public class ControlException extends RuntimeException
{
    public ControlException(String message)
    {
        super(message);
    }

    public ControlException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
