package com.bea.wlw.runtime.core.dispatcher;

/**
 * One attribute of an annotation tag: its name and its value as written.
 */
public class DispAttr
{
    private String _name;
    private String _value;

    public DispAttr(String name, String value)
    {
        _name = name;
        _value = value;
    }

    public String getName()
    {
        return _name;
    }

    public String getValue()
    {
        return _value;
    }

    /** The value as a whole number; NumberFormatException if it is none. */
    public int getIntValue()
    {
        // Surrounding blanks are ignored, so " 30 " gives 30. A null value throws
        // NullPointerException.
        return Integer.parseInt(_value.trim());
    }

    public String toString()
    {
        // E.g. timeout="30"; quotes inside the value are not escaped.
        return _name + "=\"" + _value + "\"";
    }
}
