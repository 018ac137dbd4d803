/*
 * Unchecked exception for XML errors, created with or without a message.
 */
package DradaVik;

public class XMLException extends RuntimeException
{
    public XMLException()
    {
        super();
    }

    public XMLException( String s)
    {
        super(s);
    }
}
