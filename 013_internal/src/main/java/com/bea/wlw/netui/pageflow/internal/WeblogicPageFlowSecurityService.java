package com.bea.wlw.netui.pageflow.internal;

import com.bea.control.container.ControlContainerSecurityService;

import java.io.Serializable;
import java.security.Principal;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.beehive.controls.api.context.ControlContainerContext;
import org.apache.beehive.controls.api.context.ControlThreadContext;
import org.apache.beehive.netui.pageflow.internal.PageFlowServiceProvider;

import weblogic.security.WLSPrincipals;

/**
 * Security service for Pageflow/JPF-based controls. Role checks and the caller principal are taken
 * from the servlet request associated with the current control container context.
 */
public class WeblogicPageFlowSecurityService implements ControlContainerSecurityService, Serializable
{
    /**
     * Serializable, but there is no instance state; every call re-reads the request from the
     * current thread's control context.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ControlContainerSecurityService interface method
     */
    public boolean isCallerInRole(String roleName)
    {
        HttpServletRequest hsr = getHttpServletRequest();
        if (hsr == null) return false;
        return  hsr.isUserInRole(roleName);
    }

    /**
     * ControlContainerSecurityService interface method
     */
    public Principal getCallerPrincipal()
    {
        HttpServletRequest hsr = getHttpServletRequest();
        if (hsr == null) return null;
        Principal p = hsr.getUserPrincipal();
        // Fall back to the anonymous WLS principal when the request carries none.
        if (p == null) {
            p = WLSPrincipals.getAnonymousUserPrincipal();
        }
        return p;
    }

    /**
     * Returns null when there is no context for this thread, the context has no servlet request,
     * or the request is not an HTTP request.
     */
    private HttpServletRequest getHttpServletRequest()
    {
        ControlContainerContext ccc = ControlThreadContext.getContext();
        if (ccc == null) return null;
        if (!(ccc instanceof PageFlowServiceProvider.HasServletRequest)) return null;
        ServletRequest sr = ((PageFlowServiceProvider.HasServletRequest)ccc).getServletRequest();
        if (sr == null || !(sr instanceof HttpServletRequest)) return null;
        return (HttpServletRequest)sr;
    }
}
