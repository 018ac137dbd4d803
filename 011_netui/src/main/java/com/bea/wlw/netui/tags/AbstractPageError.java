package com.bea.wlw.netui.tags;

/**
 * An error a tag found while rendering; errorNo is its number in the report of its ErrorReporter.
 */
public abstract class AbstractPageError
{
    /**
     * Defaults to 0; AbstractBaseTag numbers it from 1 when no reporter takes it.
     */
    public int errorNo;
}
