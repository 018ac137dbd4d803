// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the root context of a container. Here the container itself gives each of its
// controls an in-process handle that delivers events to the control's listeners.
package org.apache.beehive.controls.runtime.bean;

import java.lang.reflect.InvocationTargetException;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.context.ControlThreadContext;
import org.apache.beehive.controls.api.events.EventRef;

public class ControlContainerContext extends ControlBeanContext
    implements org.apache.beehive.controls.api.context.ControlContainerContext
{
    private static final long serialVersionUID = 1L;

    public ControlContainerContext()
    {
        super(null);
    }

    public Class getControlInterface()
    {
        return null;
    }

    /**
     * Called by the superclass constructor; subclasses add their services here.
     */
    public void initialize()
    {
        super.initialize();
    }

    public void beginContext()
    {
        ControlThreadContext.beginContext(this);
    }

    /**
     * Releases the resources the controls acquired within the context.
     */
    public void endContext()
    {
        try {
            release(this);
        }
        finally {
            ControlThreadContext.endContext(this);
        }
    }

    private static void release(ControlBeanContext context)
    {
        for (ControlBean bean : context.getControls()) {
            bean.getControlBeanContext().getResourceContext().release();
            release(bean.getControlBeanContext());
        }
    }

    public ControlHandle getControlHandle(org.apache.beehive.controls.api.bean.ControlBean bean)
    {
        return new Handle(this, bean.getControlID());
    }

    public Object dispatchEvent(ControlHandle handle, EventRef event, Object[] args)
        throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
    {
        ControlBean bean = getBean(handle.getControlID());
        if (bean == null)
            throw new IllegalArgumentException("Invalid bean ID: " + handle.getControlID());
        return bean.dispatchEvent(event, args);
    }

    static class Handle implements ControlHandle
    {
        private static final long serialVersionUID = 1L;

        private final ControlContainerContext _container;
        private final String _id;

        Handle(ControlContainerContext container, String id)
        {
            _container = container;
            _id = id;
        }

        public String getControlID()
        {
            return _id;
        }

        public Object sendEvent(EventRef event, Object[] args)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
        {
            return _container.dispatchEvent(this, event, args);
        }
    }
}
