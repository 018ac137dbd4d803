package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlContext;
import com.bea.control.ControlSource;
import com.bea.control.EntityEJBControl;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import weblogic.jws.control.ControlException;

/**
 * Entity EJB control: create and find methods of the home make their result the current bean
 * instance; a finder returning several beans keeps the rest for getEJBNextBeanInstance.
 */
public class EntityEJBControlImpl extends EJBControlImpl implements EntityEJBControl, ControlSource
{
    static final long serialVersionUID = 1L;

    /**
     * This field hides the superclass's context. It must be copied up before the superclass code
     * reads it.
     */
    ControlContext context;

    private transient Iterator _finderResults;

    public void context_onCreate()
    {
        // Also runs on re-acquire, because context_onAcquire in the superclass calls this
        // override.
        super.context = context;
        super.context_onCreate();

        // Only entity beans are supported by this control
        if (_beanType != ENTITY_BEAN)
            throw new ControlException("The entity EJB control's home " + _homeInterface.getName() + " is not an entity bean home");
    }

    protected Object resolveBeanInstance()
    {
        // With no handle (nothing created or found yet, or the handle failed), the call fails
        // here.
        Object inst = resolveBeanInstanceFromHandle();
        if (inst == null)
            throw new ControlException("No current entity bean: call a create or find method first");
        return inst;
    }

    public Object getEJBNextBeanInstance()
    {
        // Once the results run out, the iterator is dropped and later calls return null.
        if (_finderResults == null || !_finderResults.hasNext())
        {
            _finderResults = null;
            return null;
        }
        setBeanInstance(_finderResults.next());
        return _beanInstance;
    }

    public Object invoke(Method method, Object[] args) throws Throwable
    {
        Object result = super.invoke(method, args);
        // Only methods whose names start with "find" are treated as finders.
        if (!method.getName().startsWith("find"))
            return result;
        if (result instanceof Collection)
            _finderResults = ((Collection)result).iterator();
        else if (result instanceof Enumeration)
        {
            // An Enumeration can be walked only once. It is copied so the caller gets a fresh one
            // over the same beans while the iterator is kept for getEJBNextBeanInstance.
            java.util.List l = java.util.Collections.list((Enumeration)result);
            _finderResults = l.iterator();
            result = java.util.Collections.enumeration(l);
        }
        else
            return result;
        // The first bean of a multi-object finder becomes the current one.
        getEJBNextBeanInstance();
        return result;
    }
}
