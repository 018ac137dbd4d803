package com.bea.wlw.netui.databinding.form;

/**
 * Exceptions thrown within the RowSetForm methods.
 */
public class RowSetFormException extends Exception
{
    /**
     * Set after construction; while null, getLocalizedMessage falls back to the plain detail
     * message.
     */
    private String localizedMessage = null;
    
    /**
     * Constructs a new <code>RowSetFormException</code> with no detail message. 
     */
    public RowSetFormException()
    {
        // empty constructor.
    }

    /**
     * Constructs a new <code>RowSetFormException</code> with the specified detail message.
     * 
     * @param msg the detail message.
     */
    public RowSetFormException(String msg)
    {
        super(msg);
    }
    
    /**
     * Constructs a new <code>RowSetFormException</code> with the specified nested <code>Throwable</code>.
     * 
     * @param t the nested <code>Throwable</code>.
     */
    public RowSetFormException(Throwable t)
    {
        super(t);
    }
    
    /**
     * Constructs a new <code>RowSetFormException</code> with the specified detail message and
     * nested <code>Throwable</code>.
     * 
     * @param msg the detail message.
     * @param t the nested <code>Throwable</code>.
     */
    public RowSetFormException(String msg, Throwable t)
    {
        super(msg, t);
    }
    
    public void setLocalizedMessage(String m)
    {
        localizedMessage = m;
    }

    public String getLocalizedMessage()
    {
        // Returns the localized text once set, otherwise the detail message, which may be null.
        return localizedMessage != null ? localizedMessage : getMessage();    
    }
}
