package com.bea.wlw.runtime.core.dispatcher;

/**
 * One argument of a service method: its name and its Java type.
 */
public class DispArg
{
    private String _name;
    private Class _type;

    public DispArg(String name, Class type)
    {
        _name = name;
        _type = type;
    }

    public String getName()
    {
        return _name;
    }

    public Class getType()
    {
        return _type;
    }

    public String toString()
    {
        // E.g. "int count". An unknown type shows as "?".
        return (_type == null ? "?" : _type.getName()) + " " + _name;
    }
}
