package com.bea.wlw.netui.pageflow.scoping;

import javax.servlet.http.HttpServletRequest;

/**
 * A request that runs in a scope of its own (a page flow inside a portlet or frame); its
 * attributes and parameters are set apart by the scope key.
 */
public interface ScopedRequest extends HttpServletRequest
{
    /**
     * Requests of different scopes differ in this key.
     */
    public Object getScopeKey();
}
