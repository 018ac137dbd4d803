/*
 * Backs the AttributeMap view with a PageContext, limited to its page scope.
 */
package com.bea.wlw.netui.script.el.util;

import java.util.Enumeration;

import javax.servlet.jsp.PageContext;

/**
 * The page-scope attributes of a PageContext as a Map.
 */
public class PageContextAttributeMap extends AttributeMap
{
    private final PageContext _pc;

    public PageContextAttributeMap(PageContext pc) { _pc = pc; }

    public Object unwrap() { return _pc; }

    Object getAttribute(String name) { return _pc.getAttribute(name); }
    void setAttribute(String name, Object value) { _pc.setAttribute(name, value); }
    /**
     * Listing is restricted to page scope, matching the page-scope get and set of a PageContext,
     * so reads, writes and listing all use one scope.
     */
    Enumeration getAttributeNames() { return _pc.getAttributeNamesInScope(PageContext.PAGE_SCOPE); }
}
