package com.bea.wlw.netui.tags.html;

/**
 * A tag that takes URL parameters from the tags inside it.
 */
public interface URLParams
{
    /**
     * The value is an Object, so turning it into text is left to the implementing tag.
     */
    public void addParameter(String name, Object value);
}
