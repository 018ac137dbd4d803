// Stand-in for the host server's control container: adds the service providers configured for a
// container class to a context. This host configures none, so the context keeps its own services.
package weblogic.controls.container;

import java.beans.beancontext.BeanContextServices;

public class ConfiguredServiceProvider
{
    public static void configureServices(BeanContextServices context, Class containerClass)
    {
    }
}
