package com.bea.wlw.netui.tags.databinding.invoke;

/**
 * Thrown when the object whose method a tag calls can not be found.
 */
public class ObjectNotFoundException extends Exception
{
    /**
     * The name of the missing object, kept apart from the message text.
     */
    private final String objectName;

    public ObjectNotFoundException(String message, Throwable cause, String objectName)
    {
        super(message, cause);
        this.objectName = objectName;
    }

    public String getObjectName()
    {
        return objectName;
    }
}
