package com.bea.wlw.netui.script.el;

import com.bea.wlw.netui.pageflow.GlobalApp;
import com.bea.wlw.netui.pageflow.PageFlowController;
import com.bea.wlw.netui.pageflow.PageFlowUtils;
import com.bea.wlw.netui.util.logging.Logger;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Subclasses supply resolveVariable and the variable list; the helpers here always throw rather
 * than return null.
 */
public abstract class NetUIVariableResolver
        extends VariableResolver
{
    /**
     * Return the array of available variable names.
     *
     * @return a String[] containing the names of all available variables.
     */
    public abstract String [] getAvailableVariables();

    /**
     * Return the current PageFlow in this context.
     *
     * @param request  the current ServletRequest.
     * @param response the current ServletResponse.
     * @return the current PageFlow in this context.
     * @throws RuntimeException if there is no current PageFlow.
     */
    protected final PageFlowController getPageFlow(ServletRequest request, ServletResponse response)
    {
        // The casts assume a servlet HTTP request and response; a non-HTTP pair fails here with a
        // ClassCastException before any lookup happens.
        PageFlowController jpf =
                PageFlowUtils.ensureCurrentPageFlow((HttpServletRequest) request, (HttpServletResponse) response);

        // A null result is turned into an exception, so callers of this method never receive null
        // and need no null check of their own.
        if (jpf != null) return jpf;

        RuntimeException re = new RuntimeException("There is no current PageFlow for the expression.");
        // The exception is logged before it is thrown, so the failure is recorded even if a caller
        // above catches and discards it.
        _logger.error("", re);
        throw re;
    }

    /**
     * Return the GlobalApp for this web app.
     *
     * @param request  the current ServletRequest.
     * @param response the current ServletResponse.
     * @return the GlobalApp for this web app.
     * @throws RuntimeException if the GlobalApp can not be created.
     */
    protected final GlobalApp getGlobalApp(ServletRequest request, ServletResponse response)
    {
        HttpServletRequest hReq = (HttpServletRequest) request;
        HttpServletResponse hResp = (HttpServletResponse) response;

        //
        // The expression requires the globalApp then a PageFlow must exist for this request.
        //
        if (PageFlowUtils.ensureCurrentPageFlow(hReq, hResp) != null)
        {
            final GlobalApp ga = PageFlowUtils.ensureGlobalApp(hReq, hResp);

            // As with getPageFlow, null is never returned; a missing GlobalApp becomes a logged
            // RuntimeException.
            if (ga != null) return ga;

            RuntimeException re =
                    new RuntimeException("Can not create the globalApp binding context; " + "the GlobalApp object is null.");
            _logger.error("", re);
            throw re;
        }
        else
        {
            RuntimeException re = new RuntimeException("Can not find a current PageFlow; unable to create the " +
                                                       "globalApp binding context");
            _logger.error("", re);
            throw re;
        }
    }

    private static final Logger _logger = Logger.getInstance(NetUIVariableResolver.class);
}
