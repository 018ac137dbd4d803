package com.bea.wlw.netui.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects URL parameters: a name given more than once keeps all its values in a list.
 */
public class ParamHelper
{
    /**
     * Values are kept in the order added. If the first value is itself a List, later values are
     * added to that same list in place.
     */
    public static void addParam(Map params, String name, Object value)
    {
        Object old = params.get(name);
        // A stored null counts as absent, so the next value replaces it instead of starting a
        // list.
        if(old == null)
        {
            params.put(name, value);
            return;
        }
        List list;
        if(old instanceof List)
            list = (List)old;
        else
        {
            list = new ArrayList();
            list.add(old);
            params.put(name, list);
        }
        list.add(value);
    }
}
