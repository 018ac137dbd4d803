package com.bea.wlw.netui.pageflow;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionServlet;

/**
 * The servlet of the page flows, mapped to <code>*.jpf</code> and <code>*.do</code>.
 * <ul>
 * <li><code>/dir/Flow.jpf</code> runs the begin action of the page flow class dir.Flow (kept in the
 * session, made on first use);</li>
 * <li><code>/dir/name.do</code> runs the action "name" of the session's page flow of /dir, or of the
 * GlobalApp (class global.Global) when the page flow has no such action.</li>
 * </ul>
 * The Forward an action returns goes to the page its page flow names for it: forward "index" of the
 * page flow in "/" goes to "/index.jsp"; a forward of the GlobalApp to the page of that name in the
 * request's directory.
 */
public class PageFlowActionServlet extends ActionServlet implements PageFlowConstants
{
    private final HttpRedirector _redirector = new DefaultHttpRedirector();

    public void init()
        throws ServletException
    {
        // Code that looks up the action servlet in the context finds this one; destroy removes it.
        getServletContext().setAttribute(Globals.ACTION_SERVLET_KEY, this);
    }

    public void destroy()
    {
        getServletContext().removeAttribute(Globals.ACTION_SERVLET_KEY);
    }

    protected void process(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletContext servletContext = getServletContext();
        // Path info is added so path-mapped and extension-mapped requests both give the whole
        // path.
        String path = request.getServletPath();
        if(request.getPathInfo() != null)
            path += request.getPathInfo();
        String modulePath = PageFlowUtils.getModulePath(request);
        // The last segment, e.g. "/a/b/Flow.jpf" gives "Flow.jpf".
        String last = path.substring(path.lastIndexOf('/') + 1);

        PageFlowController jpf;
        String actionName;
        if(last.endsWith(JPF_EXTENSION))
        {
            String simpleName = last.substring(0, last.length() - JPF_EXTENSION.length());
            // Module "/a/b" and "Flow" give class "a.b.Flow". An empty module path gives just
            // "Flow".
            String className = modulePath.length() == 0 ? simpleName : modulePath.substring(1).replace('/', '.') + "." + simpleName;
            jpf = PageFlowUtils.getPageFlow(request, modulePath);
            // The session's flow is used only when it is of the requested class; otherwise a new
            // one is made. The new one replaces it when persisted below.
            if(jpf == null || !jpf.getClass().getName().equals(className))
            {
                jpf = createPageFlow(className);
                if(jpf == null)
                {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND, "No page flow " + path);
                    return;
                }
            }
            actionName = BEGIN_ACTION_NAME;
        }
        else
        {
            int dot = last.lastIndexOf('.');
            // "name.do" gives "name"; a segment without a dot is used whole.
            actionName = dot < 0 ? last : last.substring(0, dot);
            jpf = PageFlowUtils.getPageFlow(request, modulePath);
        }

        GlobalApp globalApp = PageFlowUtils.ensureGlobalApp(request, response);
        FlowController handler = jpf;
        // The page flow's own action wins. jpf is null when no flow of this directory is in the
        // session, and then only the GlobalApp is asked.
        Method action = jpf == null ? null : jpf.getActionMethod(actionName);
        if(action == null)
        {
            handler = globalApp;
            action = globalApp.getActionMethod(actionName);
        }
        if(action == null)
        {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Unable to find action " + actionName
                    + (jpf != null ? " in page flow " + jpf.getURI() : " for " + path));
            return;
        }

        // This happens before the action runs, so the flow is the session's current one while its
        // action runs. The GlobalApp is not persisted here.
        if(jpf != null)
        {
            jpf.reInit(servletContext);
            jpf.persistInSession(request, response, servletContext);
        }

        ActionForward forward;
        try
        {
            forward = handler.handleAction(action, request, response);
        }
        catch(ServletException e)
        {
            throw e;
        }
        catch(IOException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new PageFlowException(actionName, handler, e);
        }
        // A null forward means nothing more is sent for this request.
        if(forward == null)
            return;

        // The GlobalApp's forwards go to pages of the directory the request is in.
        String forwardTo = handler != globalApp ? handler.getForwardPath(forward)
                : forward.getPath() != null ? forward.getPath() : modulePath + "/" + forward.getName() + JSP_EXTENSION;
        // Set by handleAction when the action took a form; otherwise it holds whatever was there
        // before, often null.
        ActionForm form = (ActionForm)request.getAttribute("org.apache.struts.taglib.html.BEAN");
        handler.savePreviousPageInfo(forward, form, null, request, servletContext, false);
        if(forward.getRedirect())
            _redirector.redirect(forwardTo, request, response, servletContext);
        else
            _redirector.forward(forwardTo, request, response, servletContext);
    }

    private PageFlowController createPageFlow(String className)
        throws ServletException
    {
        Class type;
        try
        {
            // The context class loader finds the web application's classes. The class is
            // initialized on load.
            type = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
        }
        catch(ClassNotFoundException e)
        {
            // A missing class, or one that is not a page flow, gives null and so a 404. Only a
            // failure to construct it becomes a ServletException.
            return null;
        }
        if(!PageFlowController.class.isAssignableFrom(type))
            return null;
        try
        {
            PageFlowController jpf = (PageFlowController)type.getDeclaredConstructor().newInstance();
            jpf.setServlet(this);
            return jpf;
        }
        catch(Exception e)
        {
            throw new ServletException("Could not create the page flow " + className, e);
        }
    }
}
