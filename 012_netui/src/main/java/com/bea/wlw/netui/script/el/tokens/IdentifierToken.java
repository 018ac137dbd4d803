/*
 * Reads or writes one named step of an expression, trying the target's kind in a fixed order:
 * ScriptableObject, Map, List, array, then JavaBean properties found through Introspector. Numeric
 * names index lists and arrays. Any failure other than its own exception is wrapped in an
 * IllegalExpressionException naming the property and the class.
 */
package com.bea.wlw.netui.script.el.tokens;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import com.bea.wlw.netui.script.IllegalExpressionException;
import com.bea.wlw.netui.script.el.util.ScriptableObject;

/**
 * A named property of its target: a Map key, a property of a binding context, a list or array index,
 * or a JavaBean property.
 */
public class IdentifierToken extends ExpressionToken
{
    private final String _name;

    public IdentifierToken(String name)
    {
        _name = name;
    }

    public Object evaluate(Object target)
    {
        if(target == null)
            return null;
        // The order decides which view wins: a Map that also has a bean property of the same name
        // is read as a Map.
        if(target instanceof ScriptableObject)
            return ((ScriptableObject)target).get(_name);
        if(target instanceof Map)
            return ((Map)target).get(_name);
        // A name like "0" reads element 0. A non-numeric name fails in index(), and an
        // out-of-range index throws from List.get, which is not caught here.
        if(target instanceof List)
            return ((List)target).get(index());
        if(target.getClass().isArray())
            return Array.get(target, index());
        try
        {
            return getter(target).invoke(target);
        }
        catch(IllegalExpressionException e)
        {
            // Rethrown as is, so its specific message is not wrapped in the generic read error.
            throw e;
        }
        catch(Exception e)
        {
            throw new IllegalExpressionException("Could not read the property \"" + _name + "\" of " + target.getClass().getName(), e);
        }
    }

    public void update(Object target, Object value)
    {
        // Unlike evaluate, there are no ScriptableObject or array cases, so such targets go to the
        // bean lookup below.
        if(target instanceof Map)
        {
            ((Map)target).put(_name, value);
            return;
        }
        if(target instanceof List)
        {
            ((List)target).set(index(), value);
            return;
        }
        try
        {
            PropertyDescriptor pd = descriptor(target);
            if(pd == null || pd.getWriteMethod() == null)
                throw new IllegalExpressionException("The property \"" + _name + "\" of " + target.getClass().getName() + " can not be written");
            pd.getWriteMethod().invoke(target, value);
        }
        catch(IllegalExpressionException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new IllegalExpressionException("Could not write the property \"" + _name + "\" of " + target.getClass().getName(), e);
        }
    }

    public String getTokenString()
    {
        return _name;
    }

    private int index()
    {
        try
        {
            return Integer.parseInt(_name);
        }
        catch(NumberFormatException e)
        {
            throw new IllegalExpressionException("\"" + _name + "\" is no index");
        }
    }

    private Method getter(Object target)
        throws Exception
    {
        PropertyDescriptor pd = descriptor(target);
        if(pd == null || pd.getReadMethod() == null)
            throw new IllegalExpressionException("The property \"" + _name + "\" was not found on " + target.getClass().getName());
        Method m = pd.getReadMethod();
        // Lets a public getter declared on a non-public class still be invoked.
        m.setAccessible(true);
        return m;
    }

    private PropertyDescriptor descriptor(Object target)
        throws Exception
    {
        // The bean info is looked up on every call and matched by exact property name, e.g. "name"
        // for getName().
        PropertyDescriptor[] pds = Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors();
        for(int i = 0; i < pds.length; i++)
            if(pds[i].getName().equals(_name))
                return pds[i];
        return null;
    }

    public String toString()
    {
        return "IdentifierToken:" + _name;
    }
}
