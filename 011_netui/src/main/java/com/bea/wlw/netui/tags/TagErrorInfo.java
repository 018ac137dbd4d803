package com.bea.wlw.netui.tags;

/**
 * An error of a tag: the tag's name and the message.
 */
public class TagErrorInfo extends AbstractPageError
{
    /**
     * The tag's getTagName value, shown in the report beside the message.
     */
    public String tagType;
    public String message;

    public String toString()
    {
        return tagType + ": " + message;
    }
}
