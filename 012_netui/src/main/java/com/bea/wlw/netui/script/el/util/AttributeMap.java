/*
 * Adapts one attribute scope to java.util.Map. Subclasses supply three accessors, get and put go
 * straight to the scope, and the other Map methods work on a snapshot.
 */
package com.bea.wlw.netui.script.el.util;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A Map view of the attributes of one scope; writes go to the scope.
 */
abstract class AttributeMap extends AbstractMap
{
    abstract Object getAttribute(String name);

    abstract void setAttribute(String name, Object value);

    abstract Enumeration getAttributeNames();

    public Object get(Object key)
    {
        // Any key is turned into a String, so a null key looks up "null".
        return getAttribute(String.valueOf(key));
    }

    public Object put(Object key, Object value)
    {
        Object old = get(key);
        setAttribute(String.valueOf(key), value);
        return old;
    }

    public Set entrySet()
    {
        // Copies names and values at the moment of the call. The returned set is read-only and
        // does not show later changes to the scope.
        Map copy = new HashMap();
        Enumeration e = getAttributeNames();
        while(e != null && e.hasMoreElements())
        {
            String name = (String)e.nextElement();
            copy.put(name, getAttribute(name));
        }
        return Collections.unmodifiableMap(copy).entrySet();
    }
}
