package com.bea.wlw.runtime.core.dispatcher;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The parameters of a request: each name with the values it was given, in the order the names
 * first came.
 */
public class QueryMap implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Insertion-ordered: putting a name again keeps its first position.
     */
    private LinkedHashMap _map = new LinkedHashMap();

    public QueryMap()
    {
    }

    /** The first value of the parameter, or null if it is not there. */
    public String get(String name)
    {
        String[] values = (String[]) _map.get(name);
        // An empty array counts as absent here, but getArray still returns it.
        return values == null || values.length == 0 ? null : values[0];
    }

    /** All values of the parameter, or null if it is not there. */
    public String[] getArray(String name)
    {
        return (String[]) _map.get(name);
    }

    public void put(String name, String[] values)
    {
        // The caller's array is kept as it is, so later changes to it show here.
        _map.put(name, values);
    }

    public void put(String name, String value)
    {
        // Replaces any earlier values of the name.
        _map.put(name, new String[] { value });
    }

    /** Adds a value after the values the parameter already has. */
    public void add(String name, String value)
    {
        String[] old = (String[]) _map.get(name);
        if (old == null)
        {
            put(name, value);
            return;
        }
        // A new array is built, e.g. ["a"] plus "b" gives ["a","b"]. Arrays returned earlier by
        // getArray keep their old contents.
        String[] values = new String[old.length + 1];
        System.arraycopy(old, 0, values, 0, old.length);
        values[old.length] = value;
        _map.put(name, values);
    }

    public String[] remove(String name)
    {
        return (String[]) _map.remove(name);
    }

    public boolean containsKey(String name)
    {
        return _map.containsKey(name);
    }

    public boolean isEmpty()
    {
        return _map.isEmpty();
    }

    public int size()
    {
        return _map.size();
    }

    public Set keySet()
    {
        return _map.keySet();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = _map.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            String[] values = (String[]) e.getValue();
            // Nothing is URL-encoded. E.g. a=1,2 and b=3 give "a=1&a=2&b=3"; a name with an empty
            // array adds nothing.
            for (int i = 0; i < values.length; i++)
            {
                if (sb.length() > 0)
                    sb.append('&');
                sb.append(e.getKey()).append('=').append(values[i]);
            }
        }
        return sb.toString();
    }
}
