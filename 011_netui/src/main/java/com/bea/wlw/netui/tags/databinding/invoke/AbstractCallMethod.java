/*
 * Calls a method by reflection in doEndTag. A subclass supplies the target through resolveObject
 * and a name for messages through getObjectName. Parameters are kept as strings, in the order
 * addParameter received them, and are converted to the chosen method's parameter types just before
 * the call. Each failure (object not found, null target, no matching method, invocation error)
 * registers and reports an error and lets the page continue. localRelease always runs at the end
 * so that a reused instance starts empty.
 */
package com.bea.wlw.netui.tags.databinding.invoke;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import com.bea.wlw.netui.tags.AbstractBaseTag;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.type.TypeUtils;

/**
 * Base of the tags that call a method of an object: the object comes from {@link #resolveObject},
 * the method is named by the method attribute and takes the parameters added with
 * {@link #addParameter} (text, converted to the method's parameter types). The result goes to
 * {@link #handleReturnValue}: by default it is kept in page scope under resultId.
 */
public abstract class AbstractCallMethod extends AbstractBaseTag
{
    private String method = null;
    private String resultId = null;
    /**
     * Null until the first addParameter call. The position in this list is the argument position.
     */
    private List parameters = null;

    public void setMethod(String method) { this.method = method; }
    public String getMethod() { return method; }
    public void setResultId(String resultId) { this.resultId = resultId; }
    public String getResultId() { return resultId; }

    public void addParameter(String value)
    {
        if(parameters == null)
            parameters = new ArrayList();
        parameters.add(value);
    }

    protected abstract Object resolveObject()
        throws ObjectNotFoundException;

    protected abstract String getObjectName();

    protected void handleReturnValue(Object result)
    {
        if(resultId != null)
        {
            // Removing the attribute on a null result keeps a value from an earlier call from
            // staying under the same id.
            if(result == null)
                pageContext.removeAttribute(resultId);
            else
                pageContext.setAttribute(resultId, result);
        }
    }

    public int doStartTag()
        throws JspException
    {
        // The body is evaluated before doEndTag, and doEndTag is where the method is looked up and
        // called.
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag()
        throws JspException
    {
        try
        {
            Object target;
            try
            {
                target = resolveObject();
            }
            catch(ObjectNotFoundException e)
            {
                registerTagError(e.getMessage());
                reportErrors();
                return EVAL_PAGE;
            }
            // Resolving can register an error without throwing, for example when expression
            // evaluation fails, so both cases stop the call here.
            if(hasErrors())
            {
                reportErrors();
                return EVAL_PAGE;
            }
            if(target == null)
            {
                registerTagError(Bundle.getErrorString("Tags_AbstractCallMethod_objectIsNull", new Object[]{getObjectName(), method}));
                reportErrors();
                return EVAL_PAGE;
            }
            int count = parameters == null ? 0 : parameters.size();
            // The method is chosen by name and argument count only; the argument types play no
            // part.
            Method m = findMethod(target.getClass(), count);
            if(m == null)
            {
                registerTagError(Bundle.getErrorString("Tags_AbstractCallMethod_noSuchMethod", new Object[]{method, Integer.toString(count), getObjectName()}));
                reportErrors();
                return EVAL_PAGE;
            }
            Object[] args = new Object[count];
            Class[] types = m.getParameterTypes();
            for(int i = 0; i < count; i++)
                args[i] = TypeUtils.convertToObject((String)parameters.get(i), types[i]);
            Object result;
            try
            {
                // Methods from getMethods are public, but calling one declared in a non-public
                // class can still be refused without this.
                m.setAccessible(true);
                result = m.invoke(target, args);
            }
            catch(InvocationTargetException e)
            {
                // Reports the exception that the called method threw, not its reflective wrapper.
                registerTagError(Bundle.getErrorString("Tags_AbstractCallMethod_invocationError", new Object[]{method, getObjectName(), e.getTargetException().toString()}));
                reportErrors();
                return EVAL_PAGE;
            }
            catch(IllegalAccessException e)
            {
                registerTagError(Bundle.getErrorString("Tags_AbstractCallMethod_invocationError", new Object[]{method, getObjectName(), e.toString()}));
                reportErrors();
                return EVAL_PAGE;
            }
            handleReturnValue(result);
            return EVAL_PAGE;
        }
        finally
        {
            // Runs on every return and every exception above, so attributes never carry over into
            // the next use of the tag.
            localRelease();
        }
    }

    private Method findMethod(Class type, int count)
    {
        // getMethods covers public methods, inherited ones included. When overloads share a name
        // and count, the first one in the array wins, and that order is not specified.
        Method[] methods = type.getMethods();
        for(int i = 0; i < methods.length; i++)
        {
            if(methods[i].getName().equals(method) && methods[i].getParameterTypes().length == count)
                return methods[i];
        }
        return null;
    }

    protected void localRelease()
    {
        super.localRelease();
        method = null;
        resultId = null;
        parameters = null;
    }
}
