package weblogic.controls.ejb;

import java.beans.beancontext.BeanContextServiceProvider;
import java.beans.beancontext.BeanContextServices;
import java.util.Iterator;

import javax.ejb.EJBContext;

/**
 * Provides the EJBContext service to the controls of an EJB: the EJBBeanContext that offers the
 * service is itself the EJBContext, handing on to the bean's context during a call.
 */
public class EJBServiceProvider implements BeanContextServiceProvider
{
    /**
     * One shared instance serves every context. It keeps no state and answers only from its
     * arguments.
     */
    private static final EJBServiceProvider _provider = new EJBServiceProvider();

    public static EJBServiceProvider getProvider()
    {
        return _provider;
    }

    public Object getService(BeanContextServices bcs, Object requestor, Class serviceClass, Object serviceSelector)
    {
        // Only EJBContext is offered, and only by a context that is itself an EJBContext. Any
        // other request gets null.
        return (serviceClass == EJBContext.class && bcs instanceof EJBContext) ? bcs : null;
    }

    /**
     * There is nothing to release, since the service is the context itself.
     */
    public void releaseService(BeanContextServices bcs, Object requestor, Object service)
    {
    }

    /**
     * The service takes no selectors.
     */
    public Iterator getCurrentServiceSelectors(BeanContextServices bcs, Class serviceClass)
    {
        return null;
    }
}
