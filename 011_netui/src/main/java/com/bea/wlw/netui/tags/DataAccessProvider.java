package com.bea.wlw.netui.tags;

/**
 * A tag that iterates a data set and gives the tags inside it the current item (the "container"
 * binding context).
 */
public interface DataAccessProvider
{
    public Object getCurrentItem();

    public int getCurrentIndex();

    public Object getCurrentMetadata();

    /**
     * The nearest enclosing provider, or null for the outermost one.
     */
    public DataAccessProvider getProviderParent();
}
