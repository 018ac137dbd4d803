// Stand-in for the host server's control container: the service that tells controls of their web container.
package weblogic.controls.container;

public interface WebContainerContextService
{
    String getContextPath();
}
