// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): property values read from the property-set annotations of a class or field.
package org.apache.beehive.controls.api.properties;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;

public class AnnotatedElementMap extends BasePropertyMap
{
    private static final long serialVersionUID = 1L;

    private final transient AnnotatedElement _element;

    public AnnotatedElementMap(AnnotatedElement element)
    {
        _element = element;
    }

    public synchronized boolean containsProperty(PropertyKey key)
    {
        return super.containsProperty(key) || annotationValue(key) != null;
    }

    public synchronized boolean containsPropertySet(Class<? extends Annotation> propertySet)
    {
        return super.containsPropertySet(propertySet) || (_element != null && _element.isAnnotationPresent(propertySet));
    }

    public synchronized Object getProperty(PropertyKey key)
    {
        if (super.containsProperty(key))
            return super.getProperty(key);
        Object value = annotationValue(key);
        return value != null ? value : key.getDefaultValue();
    }

    private Object annotationValue(PropertyKey key)
    {
        if (_element == null)
            return null;
        Annotation a = _element.getAnnotation(key.getPropertySet());
        if (a == null)
            return null;
        try {
            Method m = key.getPropertySet().getMethod(key.getPropertyName());
            return m.invoke(a);
        }
        catch (Exception e) {
            throw new IllegalArgumentException("Cannot read " + key, e);
        }
    }
}
