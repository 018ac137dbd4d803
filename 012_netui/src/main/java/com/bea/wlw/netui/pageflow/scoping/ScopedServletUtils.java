package com.bea.wlw.netui.pageflow.scoping;

import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;

/**
 * Helpers for scoped requests.
 */
public class ScopedServletUtils
{
    /** The ScopedRequest the request is or wraps, or null when it is not scoped. */
    public static ScopedRequest unwrapRequest(ServletRequest request)
    {
        while(request != null)
        {
            // Tested before unwrapping, so the outermost ScopedRequest in the chain is returned.
            if(request instanceof ScopedRequest)
                return (ScopedRequest)request;
            // A request that is neither scoped nor a wrapper ends the search.
            if(!(request instanceof ServletRequestWrapper))
                return null;
            request = ((ServletRequestWrapper)request).getRequest();
        }
        return null;
    }
}
