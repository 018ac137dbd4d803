package com.bea.wlw.runtime.jws.compiler;

/**
 * Thrown when a dotted parameter path of an XML map names a field that the compile-time class
 * lacks. s1 is the field name, s2 the class, as the error message
 * wants them.
 */
public class VerifyException extends Exception
{
    public String s1;
    public String s2;

    public VerifyException(String field, String cls)
    {
        super("Field '" + field + "' not found in " + cls);
        s1 = field;
        s2 = cls;
    }

    /**
     * Copies the field and class from a wrapped VerifyException so rethrowing keeps them; any
     * other cause leaves both null.
     */
    public VerifyException(Throwable cause)
    {
        super(cause.getMessage(), cause);
        if (cause instanceof VerifyException)
        {
            s1 = ((VerifyException)cause).s1;
            s2 = ((VerifyException)cause).s2;
        }
    }
}
