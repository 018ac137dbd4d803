// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): build-time assembly failure.
package org.apache.beehive.controls.api.assembly;

public class ControlAssemblyException extends Exception
{
    public ControlAssemblyException(String message)
    {
        super(message);
    }

    public ControlAssemblyException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
