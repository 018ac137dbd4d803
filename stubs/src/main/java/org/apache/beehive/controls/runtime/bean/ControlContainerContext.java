// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the root context of a container. Here the container itself gives each of its
// controls an in-process handle that delivers events to the control's listeners; a handle that was serialized (in a
// JMS message, a timer's info) still reaches the live container of this process, by the key it was registered under.
package org.apache.beehive.controls.runtime.bean;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.context.ControlThreadContext;
import org.apache.beehive.controls.api.events.EventRef;

public class ControlContainerContext extends ControlBeanContext
    implements org.apache.beehive.controls.api.context.ControlContainerContext
{
    private static final long serialVersionUID = 1L;

    private static final Map<String, WeakReference<ControlContainerContext>> _live =
        new HashMap<String, WeakReference<ControlContainerContext>>();

    private transient String _key;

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

    /**
     * Any container here gives a handle, where Beehive's base container gives null and only
     * containers that can deliver events return one.
     */
    public ControlHandle getControlHandle(org.apache.beehive.controls.api.bean.ControlBean bean)
    {
        return new Handle(this, bean.getControlID());
    }

    /**
     * The key under which handles find this container again; containers no longer in use are dropped.
     */
    private String key()
    {
        synchronized (_live) {
            if (_key == null) {
                for (Iterator<WeakReference<ControlContainerContext>> i = _live.values().iterator(); i.hasNext(); )
                    if (i.next().get() == null)
                        i.remove();
                _key = UUID.randomUUID().toString();
                _live.put(_key, new WeakReference<ControlContainerContext>(this));
            }
            return _key;
        }
    }

    private static ControlContainerContext live(String key)
    {
        synchronized (_live) {
            WeakReference<ControlContainerContext> ref = _live.get(key);
            return ref == null ? null : ref.get();
        }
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

        private transient ControlContainerContext _container;
        private final String _containerKey;
        private final String _id;

        Handle(ControlContainerContext container, String id)
        {
            _container = container;
            _containerKey = container.key();
            _id = id;
        }

        public String getControlID()
        {
            return _id;
        }

        public Object sendEvent(EventRef event, Object[] args)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
        {
            if (_container == null)
                _container = live(_containerKey);
            if (_container == null)
                throw new IllegalStateException("The container of control " + _id + " is gone");
            return _container.dispatchEvent(this, event, args);
        }
    }
}
