/*
 * Keeps one property-descriptor array per Class, filled on the first request by the JavaBeans
 * Introspector and handed to every later caller.
 */
package com.bea.wlw.netui.util.cache;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches the JavaBean property descriptors of classes.
 */
public class PropertyCache
{
    private final Map _descriptors = new HashMap();

    public PropertyDescriptor[] getPropertyDescriptors(Class type)
    {
        // The lock covers both the lookup and the introspection, so concurrent first calls for one
        // class introspect it only once; callers asking for other classes wait in the meantime.
        synchronized(_descriptors)
        {
            PropertyDescriptor[] pds = (PropertyDescriptor[])_descriptors.get(type);
            if(pds == null)
            {
                try
                {
                    pds = Introspector.getBeanInfo(type).getPropertyDescriptors();
                }
                catch(IntrospectionException e)
                {
                    // A failed introspection is not stored, so the next call for that class tries
                    // again.
                    return null;
                }
                _descriptors.put(type, pds);
            }
            return pds;
        }
    }
}
