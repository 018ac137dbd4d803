package knex.scripting.javascript;

/**
 * This exception is thrown for class definition errors.
 */

public class ClassDefinitionException extends Exception 
{
    /** Create an exception with the specified detail message.
     */
    public ClassDefinitionException(String detail) 
    {
        // The detail message becomes the text returned by getMessage().
        super(detail);
    }

}
