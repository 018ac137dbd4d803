package com.bea.wlw.netui.script.el.util;

import java.util.Enumeration;

import javax.servlet.ServletRequest;

/**
 * The parameters of a request as a read-only Map (a name's first value).
 */
public class RequestParameterMap extends AttributeMap
{
    private final ServletRequest _request;

    public RequestParameterMap(ServletRequest request) { _request = request; }

    /**
     * getParameter gives only the first of several values; writes throw, so an update of a
     * parameter fails.
     */
    Object getAttribute(String name) { return _request.getParameter(name); }
    void setAttribute(String name, Object value) { throw new UnsupportedOperationException("Request parameters can not be set"); }
    Enumeration getAttributeNames() { return _request.getParameterNames(); }
}
