package com.bea.wlw.netui.script.el.util;

import java.util.Enumeration;

import javax.servlet.http.HttpSession;

/**
 * The attributes of a session as a Map; without a session it is empty.
 */
public class SessionAttributeMap extends AttributeMap
{
    private final HttpSession _session;

    public SessionAttributeMap(HttpSession session) { _session = session; }

    public Object unwrap() { return _session; }

    /**
     * Without a session reads give null and the entry set is empty; setAttribute has no such test
     * and needs a session.
     */
    Object getAttribute(String name) { return _session == null ? null : _session.getAttribute(name); }
    void setAttribute(String name, Object value) { _session.setAttribute(name, value); }
    Enumeration getAttributeNames() { return _session == null ? null : _session.getAttributeNames(); }
}
