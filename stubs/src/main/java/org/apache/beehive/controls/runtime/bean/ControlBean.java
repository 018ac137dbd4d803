// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the base of the generated control beans:
// property maps, the implementation made on first use (with its "<impl>Initializer"), interceptors, event notifiers.
package org.apache.beehive.controls.runtime.bean;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.ControlInterface;
import org.apache.beehive.controls.api.context.ControlThreadContext;
import org.apache.beehive.controls.api.events.EventRef;
import org.apache.beehive.controls.api.properties.AnnotatedElementMap;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.BasePropertyMap;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.spi.svc.Interceptor;
import org.apache.beehive.controls.spi.svc.InterceptorPivotException;

public abstract class ControlBean implements org.apache.beehive.controls.api.bean.ControlBean, Serializable
{
    private static final long serialVersionUID = 1L;

    private static final Map<Object, Object> _defaultCache = new HashMap<Object, Object>();

    private final Class _controlIntf;
    private final String _controlID;
    private final ControlBeanContext _cbc;
    private final BasePropertyMap _properties = new BasePropertyMap();
    private final Map<Class, EventNotifier> _notifiers = new HashMap<Class, EventNotifier>();
    private transient Map<String, Interceptor> _interceptors;
    private Object _control;
    private ImplInitializer _implInitializer;

    protected ControlBean(org.apache.beehive.controls.api.context.ControlBeanContext context, String id,
                          PropertyMap initProperties, Class controlIntf)
    {
        _controlIntf = controlIntf;
        _cbc = new ControlBeanContext(this);
        _properties.setDelegateMap(initProperties != null ? initProperties : new AnnotatedElementMap(controlIntf));
        if (context == null)
            context = ControlThreadContext.getContext();
        _controlID = (context instanceof ControlBeanContext) ? ((ControlBeanContext)context).addControl(this, id) : id;
    }

    public String getControlID()
    {
        return _controlID;
    }

    public ControlBeanContext getControlBeanContext()
    {
        return _cbc;
    }

    public Class getControlInterface()
    {
        return _controlIntf;
    }

    public PropertyMap getPropertyMap()
    {
        return _properties;
    }

    /**
     * The implementation: the class named by the controlImplementation property, else the
     * default binding of the control interface (or of the interface it extends).
     */
    protected synchronized Object ensureControl()
    {
        if (_control == null) {
            String implName = (String)_properties.getProperty(new PropertyKey(BaseProperties.class, "controlImplementation"));
            if (implName == null || implName.length() == 0)
                implName = defaultBinding(_controlIntf);
            if (implName == null)
                throw new ControlException("No implementation bound to " + _controlIntf.getName());
            try {
                ClassLoader cl = _controlIntf.getClassLoader();
                Object control = Class.forName(implName, true, cl).getDeclaredConstructor().newInstance();
                try {
                    _implInitializer = (ImplInitializer)Class.forName(implName + "Initializer", true, cl)
                                                             .getDeclaredConstructor().newInstance();
                }
                catch (ClassNotFoundException e) {
                    _implInitializer = new ImplInitializer();
                }
                _implInitializer.initServices(this, control);
                _control = control;
            }
            catch (ControlException e) {
                throw e;
            }
            catch (Exception e) {
                throw new ControlException("Unable to create the implementation " + implName, e);
            }
            _cbc.initializeControl();
        }
        return _control;
    }

    private static String defaultBinding(Class intf)
    {
        ControlInterface ci = (ControlInterface)intf.getAnnotation(ControlInterface.class);
        if (ci != null && ci.defaultBinding().length() > 0)
            return ci.defaultBinding();
        for (Class sup : intf.getInterfaces()) {
            String name = defaultBinding(sup);
            if (name != null)
                return name;
        }
        return null;
    }

    protected void preInvoke(Method m, Object[] args)
    {
        try {
            preInvoke(m, args, null);
        }
        catch (InterceptorPivotException e) {
            throw new ControlException("Interceptor pivot without interceptors", e);
        }
    }

    /**
     * Acquires the resources of the control for the current container context, then runs the
     * interceptors in order; a pivoting one is named in the exception.
     */
    protected void preInvoke(Method m, Object[] args, String[] interceptorNames) throws InterceptorPivotException
    {
        _cbc.getResourceContext().acquire();
        if (interceptorNames == null)
            return;
        for (String name : interceptorNames) {
            try {
                ensureInterceptor(name).preInvoke(this, m, args);
            }
            catch (InterceptorPivotException e) {
                e.setInterceptorName(name);
                throw e;
            }
        }
    }

    protected void postInvoke(Method m, Object[] args, Object retval, Throwable t)
    {
        postInvoke(m, args, retval, t, null, null);
    }

    /**
     * Runs the interceptors in reverse order; after a pivot only the pivoting one and those
     * before it.
     */
    protected void postInvoke(Method m, Object[] args, Object retval, Throwable t, String[] interceptorNames,
                              String pivotedInterceptor)
    {
        if (interceptorNames == null)
            return;
        for (int i = interceptorNames.length - 1; i >= 0; i--) {
            String name = interceptorNames[i];
            if (pivotedInterceptor == null || name.equals(pivotedInterceptor)) {
                pivotedInterceptor = null;
                ensureInterceptor(name).postInvoke(this, m, args, retval, t);
            }
        }
    }

    /**
     * The interceptor service of that name from the context; one no context provides does
     * nothing.
     */
    protected synchronized Interceptor ensureInterceptor(String name)
    {
        if (_interceptors == null)
            _interceptors = new HashMap<String, Interceptor>();
        Interceptor i = _interceptors.get(name);
        if (i == null) {
            try {
                i = (Interceptor)_cbc.getService(Class.forName(name, true, _controlIntf.getClassLoader()), null);
            }
            catch (ClassNotFoundException e) {
                i = null;
            }
            if (i == null)
                i = new NullInterceptor();
            _interceptors.put(name, i);
        }
        return i;
    }

    protected void setEventNotifier(Class eventSet, EventNotifier notifier)
    {
        _notifiers.put(eventSet, notifier);
    }

    protected EventNotifier getEventNotifier(Class eventSet)
    {
        return _notifiers.get(eventSet);
    }

    /**
     * Delivers an event sent through a handle to the listeners of this bean.
     */
    public Object dispatchEvent(EventRef event, Object[] args)
        throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
    {
        Method m;
        try {
            m = event.getEventMethod(_controlIntf);
        }
        catch (Exception e) {
            throw new IllegalArgumentException("Unknown event " + event, e);
        }
        EventNotifier notifier = getEventNotifier(m.getDeclaringClass());
        if (notifier == null)
            throw new IllegalArgumentException("No event set " + m.getDeclaringClass().getName() + " on " + _controlID);
        return m.invoke(notifier, args);
    }

    protected Map getPropertyMapCache()
    {
        return _defaultCache;
    }

    protected void setControlProperty(PropertyKey key, Object value)
    {
        _properties.setProperty(key, value);
    }

    protected Object getControlProperty(PropertyKey key)
    {
        return _properties.getProperty(key);
    }

    protected String[] getParameterNames(Method m)
    {
        return new String[0];
    }

    static class NullInterceptor implements Interceptor
    {
        public void preInvoke(org.apache.beehive.controls.api.bean.ControlBean cb, Method m, Object[] args)
        {
        }

        public void postInvoke(org.apache.beehive.controls.api.bean.ControlBean cb, Method m, Object[] args,
                               Object retval, Throwable t)
        {
        }

        public void preEvent(org.apache.beehive.controls.api.bean.ControlBean cb, Class eventSet, Method m,
                             Object[] args)
        {
        }

        public void postEvent(org.apache.beehive.controls.api.bean.ControlBean cb, Class eventSet, Method m,
                              Object[] args, Object retval, Throwable t)
        {
        }
    }
}
