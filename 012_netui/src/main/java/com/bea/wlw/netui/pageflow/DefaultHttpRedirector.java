package com.bea.wlw.netui.pageflow;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Goes to a page through the servlet container: a forward within the web application, or a redirect
 * of the browser to the path under the context path.
 */
public class DefaultHttpRedirector implements HttpRedirector
{
    public void redirect(String forwardTo, HttpServletRequest request, HttpServletResponse response,
                         ServletContext servletContext) throws IOException, ServletException
    {
        // A path starting with "/" is within the web application, so the browser needs the context
        // path in front ("/app" + "/a/x.jsp"). Other values go out as given.
        String url = forwardTo.startsWith("/") ? request.getContextPath() + forwardTo : forwardTo;
        response.sendRedirect(response.encodeRedirectURL(url));
    }

    public void forward(String forwardTo, HttpServletRequest request, HttpServletResponse response,
                        ServletContext servletContext) throws IOException, ServletException
    {
        RequestDispatcher rd = servletContext.getRequestDispatcher(forwardTo);
        // A path with no dispatcher gets a 404 carrying the path, instead of a
        // NullPointerException.
        if(rd == null)
        {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, forwardTo);
            return;
        }
        rd.forward(request, response);
    }
}
