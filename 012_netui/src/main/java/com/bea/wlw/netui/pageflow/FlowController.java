package com.bea.wlw.netui.pageflow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.RequestUtils;

/**
 * Base of page flows and of the GlobalApp: a Struts Action whose actions are its own methods. An
 * action named N runs the method N (taking no argument, or the action's form bean); the Forward it
 * returns is turned into a path by {@link #getForwardPath}.
 */
public abstract class FlowController extends Action
{
    /**
     * These are set only while handleAction runs and cleared after it. getRequest and getResponse
     * return null outside an action. Being transient, they are not saved with the session.
     */
    private transient HttpServletRequest _request;
    private transient HttpServletResponse _response;
    private final long _createTime = System.currentTimeMillis();

    public abstract String getModulePath();

    public abstract String getURI();

    public abstract String getDisplayName();

    public long getCreateTime()
    {
        return _createTime;
    }

    /** The request of the action that is running. */
    protected HttpServletRequest getRequest()
    {
        return _request;
    }

    /** The response of the action that is running. */
    protected HttpServletResponse getResponse()
    {
        return _response;
    }

    /**
     * The method that carries out the action of that name, or null.
     */
    Method getActionMethod(String actionName)
    {
        // The walk starts at the concrete class and stops before FlowController, whose own methods
        // are never actions. A subclass's method of the same name wins over its superclass's.
        for(Class c = getClass(); c != null && c != FlowController.class; c = c.getSuperclass())
        {
            Method[] methods = c.getDeclaredMethods();
            for(int i = 0; i < methods.length; i++)
            {
                Method m = methods[i];
                Class[] params = m.getParameterTypes();
                // The result must be an ActionForward or a subtype. Parameters must be none, or a
                // single ActionForm subtype; overloads of other shapes are skipped.
                if(m.getName().equals(actionName) && ActionForward.class.isAssignableFrom(m.getReturnType())
                        && (params.length == 0 || (params.length == 1 && ActionForm.class.isAssignableFrom(params[0]))))
                    return m;
            }
        }
        return null;
    }

    /**
     * Runs the action method: its form bean (if it takes one) is made and filled from the request
     * parameters.
     */
    ActionForward handleAction(Method m, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        _request = request;
        _response = response;
        try
        {
            // Needed so private and package-private action methods can be called.
            m.setAccessible(true);
            request.setAttribute(PageFlowConstants.ACTION_NAME_ATTR, m.getName());
            if(m.getParameterTypes().length == 0)
                return (ActionForward)m.invoke(this);
            // The form class needs a constructor without arguments; each call gets a new, empty
            // form.
            ActionForm form = (ActionForm)m.getParameterTypes()[0].getDeclaredConstructor().newInstance();
            form.setServlet(getServlet());
            RequestUtils.populate(form, request);
            // The form is kept under the Struts form-bean key so the servlet can pass it on with
            // the forward after the action returns.
            request.setAttribute("org.apache.struts.taglib.html.BEAN", form);
            return (ActionForward)m.invoke(this, form);
        }
        catch(InvocationTargetException e)
        {
            // This unwraps the reflection wrapper so callers see the action's own exception.
            Throwable t = e.getTargetException();
            if(t instanceof Exception)
                throw (Exception)t;
            throw (Error)t;
        }
        finally
        {
            // The fields are cleared even when the action throws.
            _request = null;
            _response = null;
        }
    }

    /**
     * The path a forward goes to: its own path when it has one, else the page of its name in this
     * flow's directory (forward "index" of the page flow in "/" goes to "/index.jsp").
     */
    public String getForwardPath(ActionForward forward)
    {
        if(forward.getPath() != null)
            return forward.getPath();
        return getModulePath() + "/" + forward.getName() + PageFlowConstants.JSP_EXTENSION;
    }

    /** Keeps this flow in the session for later requests. */
    abstract void persistInSession(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext);

    /** Sets this flow up again after it was taken from the session. */
    void reInit(ServletContext servletContext)
    {
        // A flow taken from the session may have lost its servlet; it gets the context's action
        // servlet again.
        if(getServlet() == null)
            setServlet(PageFlowUtils.getActionServlet(servletContext));
    }

    /**
     * Does nothing here.
     */
    public void ensureFailover(HttpServletRequest request)
    {
    }

    abstract PreviousPageInfo getPreviousPageInfoLegacy(PageFlowController curJpf, HttpServletRequest request);

    abstract void savePreviousPageInfo(ActionForward forward, ActionForm form, ActionMapping mapping,
            HttpServletRequest request, ServletContext servletContext, boolean isSpecialForward);
}
