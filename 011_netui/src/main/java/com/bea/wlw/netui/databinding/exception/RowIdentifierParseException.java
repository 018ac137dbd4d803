package com.bea.wlw.netui.databinding.exception;

/**
 * This exception is thrown when there is an error while parsing a row identifier.
 * The message for this exception is never localized.
 */
public class RowIdentifierParseException extends RuntimeException
{
    /**
     * Constructs a new <code>RowIdentifierParseException</code> with no detail message. 
     */
    public RowIdentifierParseException()
    {
        // empty constructor.
    }

    /**
     * Constructs a new <code>RowIdentifierParseException</code> with the specified detail message.
     * 
     * @param msg the detail message.
     */
    public RowIdentifierParseException(String msg)
    {
        super(msg);
    }
    
    /**
     * Constructs a new <code>RowIdentifierParseException</code> with the specified nested <code>Throwable</code>.
     * 
     * @param t the nested <code>Throwable</code>.
     */
    public RowIdentifierParseException(Throwable t)
    {
        // The detail message becomes the cause's toString(), or null when the cause is null.
        super(t);
    }
    
    /**
     * Constructs a new <code>RowIdentifierParseException</code> with the specified detail message and
     * nested <code>Throwable</code>.
     * 
     * @param msg the detail message.
     * @param t the nested <code>Throwable</code>.
     */
    public RowIdentifierParseException(String msg, Throwable t)
    {
        // Keeps the parse failure as the cause so the original stack trace stays reachable.
        super(msg, t);
    }
}
