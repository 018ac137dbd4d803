// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the context of one control bean (its
// properties, services, life-cycle listeners and nested controls); a container context has no bean.
package org.apache.beehive.controls.runtime.bean;

import java.beans.beancontext.BeanContextServiceProvider;
import java.beans.beancontext.BeanContextServicesSupport;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.context.ResourceContext;
import org.apache.beehive.controls.api.properties.AnnotatedElementMap;
import org.apache.beehive.controls.api.properties.PropertySet;

public class ControlBeanContext extends BeanContextServicesSupport
    implements org.apache.beehive.controls.api.context.ControlBeanContext
{
    private static final long serialVersionUID = 1L;

    private final ControlBean _bean;
    private ControlBeanContext _parent;
    private final Map<String, ControlBean> _controls = new LinkedHashMap<String, ControlBean>();
    /**
     * Not initialized with the field: providers may be added by initialize(), which the
     * superclass constructor calls.
     */
    private Map<Class, BeanContextServiceProvider> _providers;
    private final List<LifeCycle> _lifeCycleListeners = new ArrayList<LifeCycle>();
    private final ResourceContextImpl _resourceContext = new ResourceContextImpl();
    private int _nextId;

    public ControlBeanContext(ControlBean bean)
    {
        _bean = bean;
    }

    public org.apache.beehive.controls.api.bean.ControlBean getControlBean()
    {
        return _bean;
    }

    public Class getControlInterface()
    {
        return _bean.getControlInterface();
    }

    /**
     * The property set as seen by the implementation; an optional set of which no property has
     * a value is null.
     */
    public <T extends Annotation> T getControlPropertySet(Class<T> propertySet)
    {
        PropertySet ps = propertySet.getAnnotation(PropertySet.class);
        if (ps != null && ps.optional() && !_bean.getPropertyMap().containsPropertySet(propertySet))
            return null;
        return _bean.getPropertyMap().getPropertySet(propertySet);
    }

    public <T extends Annotation> T getMethodPropertySet(Method m, Class<T> propertySet)
    {
        if (m.getAnnotation(propertySet) == null)
            return null;
        return new AnnotatedElementMap(m).getPropertySet(propertySet);
    }

    /**
     * The handle the enclosing container gives for this bean, or null outside a container.
     */
    public ControlHandle getControlHandle()
    {
        ControlBeanContext c = _parent;
        while (c != null && !(c instanceof ControlContainerContext))
            c = c._parent;
        return c == null ? null : ((ControlContainerContext)c).getControlHandle(_bean);
    }

    public synchronized boolean addService(Class serviceClass, BeanContextServiceProvider provider)
    {
        if (_providers == null)
            _providers = new HashMap<Class, BeanContextServiceProvider>();
        _providers.put(serviceClass, provider);
        return super.addService(serviceClass, provider);
    }

    /**
     * The service from a provider added here, this bean's resource context, or the service of
     * an enclosing context.
     */
    public <T> T getService(Class<T> serviceClass, Object selector)
    {
        BeanContextServiceProvider provider = _providers == null ? null : _providers.get(serviceClass);
        if (provider != null)
            return serviceClass.cast(provider.getService(this, this, serviceClass, selector));
        if (serviceClass == ResourceContext.class && _bean != null)
            return serviceClass.cast(_resourceContext);
        return _parent == null ? null : _parent.getService(serviceClass, selector);
    }

    public void addLifeCycleListener(LifeCycle listener)
    {
        _lifeCycleListeners.add(listener);
    }

    public void removeLifeCycleListener(LifeCycle listener)
    {
        _lifeCycleListeners.remove(listener);
    }

    ResourceContextImpl getResourceContext()
    {
        return _resourceContext;
    }

    /**
     * Fires onCreate to the life-cycle listeners, once the implementation is initialized.
     */
    void initializeControl()
    {
        for (LifeCycle l : new ArrayList<LifeCycle>(_lifeCycleListeners))
            l.onCreate();
    }

    ControlBeanContext getParentContext()
    {
        return _parent;
    }

    /**
     * Adds a nested control; a bean without an id is given one.
     */
    synchronized String addControl(ControlBean bean, String id)
    {
        if (id == null)
            id = bean.getControlInterface().getName().replaceFirst(".*[.$]", "") + (_nextId++);
        _controls.put(id, bean);
        bean.getControlBeanContext()._parent = this;
        return id;
    }

    public synchronized ControlBean getBean(String id)
    {
        return _controls.get(id);
    }

    synchronized List<ControlBean> getControls()
    {
        return new ArrayList<ControlBean>(_controls.values());
    }
}
