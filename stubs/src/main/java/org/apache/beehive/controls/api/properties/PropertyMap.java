// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): a map of control property values, with a delegate map below it.
package org.apache.beehive.controls.api.properties;

import java.lang.annotation.Annotation;

public interface PropertyMap
{
    void setProperty(PropertyKey key, Object value);

    /**
     * The value set here or in the delegate, else the member's default.
     */
    Object getProperty(PropertyKey key);

    /**
     * True when a value for the key was set here or in the delegate.
     */
    boolean containsProperty(PropertyKey key);

    /**
     * True when a property of the set has a value here or in the delegate.
     */
    boolean containsPropertySet(Class<? extends Annotation> propertySet);

    <T extends Annotation> T getPropertySet(Class<T> propertySet);

    void setDelegateMap(PropertyMap delegate);
}
