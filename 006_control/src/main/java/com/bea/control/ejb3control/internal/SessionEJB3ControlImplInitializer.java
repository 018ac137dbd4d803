/*
 * Wires the two contextual services into a SessionEJB3ControlImpl by reflection and routes their
 * events to the impl's handlers. initServices takes the bean's ControlBeanContext and
 * ResourceContext and registers an adaptor on each that forwards onCreate, onAcquire and onRelease
 * to the impl. It then writes each service into the impl's private _cbc or _rc field.
 * resetServices sets both fields back to null, and the static block looks the fields up once per
 * class load.
 */
package com.bea.control.ejb3control.internal;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.Serializable;
import java.lang.reflect.Field;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.context.ResourceContext;
import org.apache.beehive.controls.runtime.bean.ControlBean;
import org.apache.beehive.controls.runtime.bean.ImplInitializer;

/**
 * Initialization class for SessionEJB3Control.
 */
public class SessionEJB3ControlImplInitializer extends ImplInitializer 
{
    /**
     * Forwards only onCreate; property change and vetoable change events are ignored, so this
     * listener never vetoes a change.
     */
    protected static class _cbcLifeCycleEventAdaptor 
        implements ControlBeanContext.LifeCycle, Serializable
    {
        private static final long serialVersionUID = 1;
    
        SessionEJB3ControlImpl impl;
    
        _cbcLifeCycleEventAdaptor(SessionEJB3ControlImpl impl)
        {
            this.impl = impl;
        }
    
        public void onCreate()
        {
            impl.onCreate();
        }
    
        public void onPropertyChange(PropertyChangeEvent event)
        {
        }
    	
        public void onVetoableChange(PropertyChangeEvent event) throws PropertyVetoException
        {
        }
	
    }
    
    ////////////////////////////////////////

    protected static class _rcResourceEventsEventAdaptor 
        implements ResourceContext.ResourceEvents, Serializable
    {
        private static final long serialVersionUID = 1;
    
        /**
         * Both resource events go straight to the impl, where onAcquire looks up the EJB and
         * onRelease drops it.
         */
        SessionEJB3ControlImpl impl;
    
        _rcResourceEventsEventAdaptor(SessionEJB3ControlImpl impl)
        {
            this.impl = impl;
        }
    
        public void onRelease()
        {
            impl.onRelease();
        }
    
        public void onAcquire()
        {
            impl.onAcquire();
        }
    
    }
    
    ////////////////////////////////////////

    static final Field cbcField;
    static final Field rcField;

    static 
    {
        // A renamed or missing field fails class initialization with ExceptionInInitializerError
        // instead of failing on each call.
        try
        {
            cbcField = SessionEJB3ControlImpl.class.getDeclaredField("_cbc");
            // Needed because both fields are private, so Field.set would otherwise throw
            // IllegalAccessException.
            cbcField.setAccessible(true);
            rcField = SessionEJB3ControlImpl.class.getDeclaredField("_rc");
            rcField.setAccessible(true);
        }
        catch (NoSuchFieldException nsfe)
        {
            throw new ExceptionInInitializerError(nsfe);
        }
    }
    
    public void initServices(ControlBean bean, Object target)
    {
        SessionEJB3ControlImpl impl = (SessionEJB3ControlImpl)target;
        // The superclass initializer runs before these two services are set.
        super.initServices(bean, impl);
        
        ControlBeanContext beanContext = bean.getControlBeanContext();
    
        try
        {
            ControlBeanContext cbc = beanContext; 
            if (cbc == null)
                throw new ControlException("Contextual service org.apache.beehive.controls.api.context.ControlBeanContext is not available");
            cbc.addLifeCycleListener(new _cbcLifeCycleEventAdaptor(impl));
            // The impl's onCreate reads _cbc, so this field must hold the context by the time the
            // create event is delivered.
            cbcField.set(impl, cbc);
    
            ResourceContext rc = (ResourceContext)beanContext.getService(ResourceContext.class, null); 
            if (rc == null)
                throw new ControlException("Contextual service org.apache.beehive.controls.api.context.ResourceContext is not available");
            rc.addResourceEventsListener(new _rcResourceEventsEventAdaptor(impl));
            rcField.set(impl, rc);
    
        }
        catch (RuntimeException re)
        {
            throw re;
        }
        catch (Exception e)
        {
            throw new ControlException("Contextual service initialization failure", e);
        }
    }
    
    public void resetServices(ControlBean bean, Object target)
    {
        SessionEJB3ControlImpl impl = (SessionEJB3ControlImpl)target;
        super.resetServices(bean, impl);
        
        try
        {
            // Only the field references are cleared; the listeners added in initServices are not
            // removed here.
            cbcField.set(impl, null);
            rcField.set(impl, null);
        }
        catch (RuntimeException re)
        {
            throw re;
        }
        catch (Exception e)
        {
            throw new ControlException("Contextual service reset failure", e);
        }
    }

}
