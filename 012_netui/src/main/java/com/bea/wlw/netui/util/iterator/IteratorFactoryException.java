package com.bea.wlw.netui.util.iterator;

/**
 * Thrown when no iterator can be made for an object; tells the type of that object.
 */
public class IteratorFactoryException extends Exception
{
    private final String _typeName;

    /**
     * The type name is kept apart from the message, so getTypeName needs no parsing.
     */
    public IteratorFactoryException(String typeName)
    {
        super("Can not create an iterator for an object of type " + typeName);
        _typeName = typeName;
    }

    public String getTypeName()
    {
        return _typeName;
    }
}
