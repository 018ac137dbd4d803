// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): names one member of a property set.
package org.apache.beehive.controls.api.properties;

import java.io.Serializable;
import java.lang.reflect.Method;

public class PropertyKey implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Class _propertySet;
    private final String _propertyName;

    public PropertyKey(Class propertySet, String propertyName)
    {
        _propertySet = propertySet;
        _propertyName = propertyName;
    }

    public Class getPropertySet()
    {
        return _propertySet;
    }

    public String getPropertyName()
    {
        return _propertyName;
    }

    /**
     * The default value of the member, or null when it has none.
     */
    public Object getDefaultValue()
    {
        try {
            Method m = _propertySet.getMethod(_propertyName);
            return m.getDefaultValue();
        }
        catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No property " + _propertyName + " in " + _propertySet.getName());
        }
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof PropertyKey))
            return false;
        PropertyKey k = (PropertyKey)o;
        return _propertySet.equals(k._propertySet) && _propertyName.equals(k._propertyName);
    }

    public int hashCode()
    {
        return _propertySet.hashCode() * 31 + _propertyName.hashCode();
    }

    public String toString()
    {
        return _propertySet.getName() + "." + _propertyName;
    }
}
