package com.bea.wlw.netui.pageflow.util;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Finishes the URLs the tags write: adds the session id where the container needs it.
 */
public class URLRewriterService
{
    /**
     * Whether a URL must be reached over a secure connection: here when the request itself came
     * over one.
     */
    public static boolean needsSecure(ServletRequest request, ServletContext servletContext, String url, boolean isAction)
    {
        // Only the request decides; the URL, the context and isAction do not change the answer.
        return request.isSecure();
    }

    public static String rewriteURL(ServletContext servletContext, ServletRequest request, ServletResponse response,
                                    String url, String type)
    {
        // encodeURL adds the session id only when the container needs it, e.g. with cookies off;
        // the type does not change the result.
        if(response instanceof HttpServletResponse)
            return ((HttpServletResponse)response).encodeURL(url);
        return url;
    }
}
