// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the plain property map: values by key, a delegate map, and property sets read as annotations.
package org.apache.beehive.controls.api.properties;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class BasePropertyMap implements PropertyMap, Serializable
{
    private static final long serialVersionUID = 1L;

    private final HashMap<PropertyKey, Object> _properties = new HashMap<PropertyKey, Object>();
    private PropertyMap _delegate;

    public BasePropertyMap()
    {
    }

    public void setDelegateMap(PropertyMap delegate)
    {
        _delegate = delegate;
    }

    public synchronized void setProperty(PropertyKey key, Object value)
    {
        _properties.put(key, value);
    }

    public synchronized boolean containsProperty(PropertyKey key)
    {
        return _properties.containsKey(key) || (_delegate != null && _delegate.containsProperty(key));
    }

    public synchronized boolean containsPropertySet(Class<? extends Annotation> propertySet)
    {
        for (PropertyKey k : _properties.keySet())
            if (k.getPropertySet() == propertySet)
                return true;
        return _delegate != null && _delegate.containsPropertySet(propertySet);
    }

    public synchronized Object getProperty(PropertyKey key)
    {
        if (_properties.containsKey(key))
            return _properties.get(key);
        if (_delegate != null)
            return _delegate.getProperty(key);
        return key.getDefaultValue();
    }

    /**
     * A view of the property set as an instance of its annotation type: each member call reads
     * the property of that name.
     */
    public <T extends Annotation> T getPropertySet(final Class<T> propertySet)
    {
        InvocationHandler h = new InvocationHandler()
        {
            public Object invoke(Object proxy, Method m, Object[] args)
            {
                if (m.getName().equals("annotationType"))
                    return propertySet;
                if (m.getDeclaringClass() == Object.class || m.getDeclaringClass() == Annotation.class)
                    return m.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy))
                         : m.getName().equals("equals") ? Boolean.valueOf(proxy == args[0])
                         : propertySet.getName();
                return getProperty(new PropertyKey(propertySet, m.getName()));
            }
        };
        return propertySet.cast(Proxy.newProxyInstance(propertySet.getClassLoader(), new Class[] {propertySet}, h));
    }
}
