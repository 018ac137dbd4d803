// Stand-in for the host server's control container: provides WebContainerContextService from a web
// container context.
package weblogic.controls.container;

import java.beans.beancontext.BeanContextServiceProvider;
import java.beans.beancontext.BeanContextServices;
import java.util.Iterator;

public class WebContainerContextProvider implements BeanContextServiceProvider
{
    public Object getService(BeanContextServices bcs, Object requestor, Class serviceClass, Object serviceSelector)
    {
        if (!(bcs instanceof WebControlContainerContext))
            return null;
        final WebControlContainerContext context = (WebControlContainerContext)bcs;
        return new WebContainerContextService()
        {
            public String getContextPath()
            {
                return context.getContextPath();
            }
        };
    }

    public void releaseService(BeanContextServices bcs, Object requestor, Object service)
    {
    }

    public Iterator getCurrentServiceSelectors(BeanContextServices bcs, Class serviceClass)
    {
        return null;
    }
}
