// Stand-in for the host server's control container: a container context inside a web application.
package weblogic.controls.container;

public interface WebControlContainerContext
{
    String getContextPath();
}
