/*
 * Backs the AttributeMap view with a ServletRequest. Values last only as long as that request and
 * are seen by any code that reads its attributes.
 */
package com.bea.wlw.netui.script.el.util;

import java.util.Enumeration;

import javax.servlet.ServletRequest;

/**
 * The attributes of a request as a Map.
 */
public class RequestAttributeMap extends AttributeMap
{
    private final ServletRequest _request;

    /**
     * The request itself is held, so attributes set on it later are visible through the map.
     */
    public RequestAttributeMap(ServletRequest request) { _request = request; }

    public Object unwrap() { return _request; }

    Object getAttribute(String name) { return _request.getAttribute(name); }
    void setAttribute(String name, Object value) { _request.setAttribute(name, value); }
    Enumeration getAttributeNames() { return _request.getAttributeNames(); }
}
