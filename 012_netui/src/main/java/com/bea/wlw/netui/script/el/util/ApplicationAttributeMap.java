/*
 * Backs the AttributeMap view with the ServletContext, so reads, writes and the entry snapshot all
 * see attributes shared across the whole web application.
 */
package com.bea.wlw.netui.script.el.util;

import java.util.Enumeration;

import javax.servlet.ServletContext;

/**
 * The attributes of the web application as a Map.
 */
public class ApplicationAttributeMap extends AttributeMap
{
    private final ServletContext _context;

    public ApplicationAttributeMap(ServletContext context) { _context = context; }

    /**
     * Gives callers the underlying context rather than the map view.
     */
    public Object unwrap() { return _context; }

    Object getAttribute(String name) { return _context.getAttribute(name); }
    void setAttribute(String name, Object value) { _context.setAttribute(name, value); }
    Enumeration getAttributeNames() { return _context.getAttributeNames(); }
}
