package com.bea.wlw.netui.pageflow;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionServlet;

/**
 * Finds the page flow and the GlobalApp of a request.
 */
public class PageFlowUtils implements PageFlowConstants
{
    /** Class of the application's GlobalApp (its Global.app); a plain GlobalApp when there is none. */
    static final String GLOBALAPP_CLASS = "global.Global";

    /**
     * The page flow of the request: the one running its action, else the one of the request's
     * directory kept in the session.
     */
    public static PageFlowController getCurrentPageFlow(HttpServletRequest request)
    {
        // A page flow set on this request wins over the session, so it is found even when its
        // directory is not the one in the request path.
        Object jpf = request.getAttribute(CURRENT_JPF_REQUEST_ATTR);
        if(jpf != null)
            return (PageFlowController)jpf;
        // getSession(false) makes no session just to read; without a session there is no page
        // flow.
        HttpSession session = request.getSession(false);
        if(session == null)
            return null;
        // The session key holds the directory, so the page flows of different directories are kept
        // side by side.
        return (PageFlowController)session.getAttribute(CURRENT_JPF_ATTR_PREFIX + getModulePath(request));
    }

    public static PageFlowController ensureCurrentPageFlow(HttpServletRequest request, HttpServletResponse response)
    {
        PageFlowController jpf = getCurrentPageFlow(request);
        // reInit is given the servlet context each time before the page flow is handed out; with
        // no page flow the result is null.
        if(jpf != null)
            jpf.reInit(request.getSession().getServletContext());
        return jpf;
    }

    /** The page flow of a directory kept in the session, or null. */
    static PageFlowController getPageFlow(HttpServletRequest request, String modulePath)
    {
        HttpSession session = request.getSession(false);
        return session == null ? null : (PageFlowController)session.getAttribute(CURRENT_JPF_ATTR_PREFIX + modulePath);
    }

    static void setCurrentPageFlow(PageFlowController jpf, HttpServletRequest request)
    {
        request.setAttribute(CURRENT_JPF_REQUEST_ATTR, jpf);
        // Stored under both keys; getSession() makes a session when there is none, and jpf must
        // not be null.
        request.getSession().setAttribute(CURRENT_JPF_ATTR_PREFIX + jpf.getModulePath(), jpf);
    }

    public static GlobalApp getGlobalApp(HttpServletRequest request)
    {
        HttpSession session = request.getSession(false);
        return session == null ? null : (GlobalApp)session.getAttribute(GLOBALAPP_ATTR);
    }

    public static void setGlobalApp(GlobalApp globalApp, HttpServletRequest request)
    {
        // getSession() makes a session when there is none, so the GlobalApp outlives this request.
        request.getSession().setAttribute(GLOBALAPP_ATTR, globalApp);
    }

    /**
     * The GlobalApp of the session, made (and kept) when there is none yet.
     */
    public static GlobalApp ensureGlobalApp(HttpServletRequest request, HttpServletResponse response)
    {
        // getSession() here makes a session, so a new GlobalApp can be kept in it.
        ServletContext servletContext = request.getSession().getServletContext();
        GlobalApp ga = getGlobalApp(request);
        if(ga == null)
        {
            try
            {
                // The context class loader finds the classes of the web application; the class
                // needs a no-argument constructor and must be a GlobalApp.
                ga = (GlobalApp)Class.forName(GLOBALAPP_CLASS, true, Thread.currentThread().getContextClassLoader())
                        .getDeclaredConstructor().newInstance();
            }
            catch(ClassNotFoundException e)
            {
                // A missing class is no error: the application then gets a plain GlobalApp.
                ga = new GlobalApp();
            }
            catch(Exception e)
            {
                // Any other failure, including a class that is no GlobalApp, stops the request.
                throw new IllegalStateException("Could not create the GlobalApp " + GLOBALAPP_CLASS, e);
            }
            ga.persistInSession(request, response, servletContext);
        }
        // Runs for a new and a kept GlobalApp alike.
        ga.reInit(servletContext);
        return ga;
    }

    public static ActionServlet getActionServlet(ServletContext servletContext)
    {
        return (ActionServlet)servletContext.getAttribute(Globals.ACTION_SERVLET_KEY);
    }

    /** Whether the page flows run inside the host server; here they run in embedded Jetty. */
    public static boolean isWLS()
    {
        return false;
    }

    /** The directory of the request's path: "" for "/index.jsp", "/a/b" for "/a/b/x.do". */
    public static String getModulePath(HttpServletRequest request)
    {
        // Path info is added so that a path-mapped servlet still yields the full directory: "/a"
        // plus "/b/c.do" gives "/a/b".
        String path = request.getServletPath();
        if(request.getPathInfo() != null)
            path += request.getPathInfo();
        int slash = path.lastIndexOf('/');
        // A slash only at index 0 or none at all gives "" (the root).
        return slash <= 0 ? "" : path.substring(0, slash);
    }
}
