// Stand-in for the host server's control container: a control's resource is gone for good.
package weblogic.controls.container;

public class ResourceUnavailableException extends RuntimeException
{
    public ResourceUnavailableException(String message)
    {
        super(message);
    }
}
