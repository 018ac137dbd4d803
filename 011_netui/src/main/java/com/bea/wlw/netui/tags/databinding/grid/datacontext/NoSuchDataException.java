package com.bea.wlw.netui.tags.databinding.grid.datacontext;

/**
 * Thrown by a DataContext asked for a column or item it does not have.
 */
public class NoSuchDataException extends RuntimeException
{
    /**
     * Unchecked, so DataContext methods need not declare it and callers may let it propagate.
     */
    public NoSuchDataException(String message)
    {
        super(message);
    }

    public NoSuchDataException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
