package com.bea.wlw.netui.tags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.action.ActionForm;
import org.apache.struts.util.RequestUtils;

import com.bea.wlw.netui.script.ExpressionEvaluator;
import com.bea.wlw.netui.script.ExpressionEvaluatorFactory;
import com.bea.wlw.netui.script.el.NetUIReadVariableResolver;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;

/**
 * Base of the NetUI tags: expression evaluation of attributes, output, and error handling. A tag's
 * errors are reported in the page rather than thrown: {@link #registerTagError} records the error
 * (with the enclosing {@link ErrorReporter} too, if any) and returns null, and {@link #reportErrors}
 * writes them where the tag stands, or leaves them to the reporter.
 */
public abstract class AbstractBaseTag extends BodyTagSupport
{
    /**
     * Errors this tag registered; null means none, and hasErrors relies on that.
     */
    private List _errors;
    /**
     * True once an enclosing reporter took the errors, so reportErrors writes references instead
     * of the full report.
     */
    private boolean _reported;

    /** The name of the tag, used in error messages. */
    public abstract String getTagName();

    /** Resets the tag's state; called when the tag ends or is released. */
    protected void localRelease()
    {
        // The container may reuse a tag handler, so errors must not carry over into its next use.
        _errors = null;
        _reported = false;
    }

    public void release()
    {
        super.release();
        localRelease();
    }

    protected final ExpressionEvaluator getExpressionEvaluator()
    {
        return ExpressionEvaluatorFactory.getInstance();
    }

    protected boolean isExpression(String text)
    {
        return getExpressionEvaluator().isExpression(text);
    }

    protected boolean containsExpression(String text)
    {
        return getExpressionEvaluator().containsExpression(text);
    }

    /**
     * The value of an attribute: an expression is evaluated, other text is its own value. A failing
     * expression is registered as an error of the tag and gives null.
     */
    protected Object evaluateExpression(String expression, String attrName)
    {
        if(!isExpression(expression))
            return expression;
        try
        {
            // The Struts form bean is passed to the resolver; it is null when no form bean is set
            // in the request.
            ActionForm form = (ActionForm)pageContext.getRequest().getAttribute("org.apache.struts.taglib.html.BEAN");
            return getExpressionEvaluator().evaluateStrict(expression, new NetUIReadVariableResolver(form, this, pageContext));
        }
        catch(Exception e)
        {
            // Evaluation failures are recorded instead of thrown, so callers must handle the null
            // result.
            EvalErrorInfo info = new EvalErrorInfo();
            info.tagType = getTagName();
            info.attr = attrName;
            info.expression = expression;
            info.evalExcp = e;
            registerError(info);
            return null;
        }
    }

    /** An attribute value as the tag uses it; the attributes are taken as they are written. */
    protected String qualifyAttribute(String attribute)
    {
        return attribute;
    }

    /** The locale of the user: the one Struts keeps in the session, else the request's. */
    protected Locale getUserLocale()
    {
        return RequestUtils.retrieveUserLocale(pageContext, null);
    }

    /** Writes text to the page. */
    protected void write(String text)
        throws JspException
    {
        JspWriter out = pageContext.getOut();
        try
        {
            out.write(text);
        }
        catch(IOException e)
        {
            throw new JspException(e.getMessage());
        }
    }

    /**
     * Records an error of this tag to be reported in the page.
     *
     * @return null: the error is reported in the page, not thrown
     */
    protected String registerTagError(String message)
    {
        TagErrorInfo info = new TagErrorInfo();
        info.tagType = getTagName();
        info.message = message;
        registerError(info);
        return null;
    }

    private void registerError(AbstractPageError error)
    {
        ErrorReporter reporter = getErrorReporter();
        // A tag that is itself the active reporter keeps no list of its own; its errors go
        // straight into its report, and hasErrors stays false for it.
        if(reporter == this)
        {
            reporter.addError(error);
            return;
        }
        if(_errors == null)
            _errors = new ArrayList();
        _errors.add(error);
        // With a reporter, errorNo is left for the reporter to set; without one, it is the error's
        // 1-based place in this tag's list, so the third error gets 3.
        if(reporter != null)
        {
            reporter.addError(error);
            _reported = true;
        }
        else
            error.errorNo = _errors.size();
    }

    /** The tag that reports this tag's errors: itself, or the nearest enclosing one, or null. */
    private ErrorReporter getErrorReporter()
    {
        // The search starts at this tag, so a reporting tag reports its own errors; a reporter
        // whose isReporting is false is passed over.
        for(Tag t = this; t != null; t = t.getParent())
        {
            if(t instanceof ErrorReporter && ((ErrorReporter)t).isReporting())
                return (ErrorReporter)t;
        }
        return null;
    }

    protected boolean hasErrors()
    {
        return _errors != null;
    }

    /**
     * Writes this tag's errors in the page; when an enclosing ErrorReporter took them, it writes a
     * reference to each of the reporter's numbered errors.
     */
    protected void reportErrors()
        throws JspException
    {
        if(!hasErrors())
            return;
        // A tag that is itself an ErrorReporter always writes its full list, even when an
        // enclosing reporter also took the errors.
        if(_reported && !(this instanceof ErrorReporter))
        {
            ChunkStringBuffer buf = new ChunkStringBuffer(32);
            for(int i = 0; i < _errors.size(); i++)
                buf.append(Bundle.getString("Tag_ErrorReference", new Object[]{Integer.toString(((AbstractPageError)_errors.get(i)).errorNo)}));
            write(buf.toString());
        }
        else
            write(getErrorsReport());
    }

    /** The HTML report of this tag's errors. */
    protected String getErrorsReport()
    {
        ChunkStringBuffer buf = new ChunkStringBuffer(256);
        buf.append(Bundle.getString("Tag_Header", new Object[]{getTagName(), Integer.toString(_errors.size())}));
        for(int i = 0; i < _errors.size(); i++)
        {
            Object o = _errors.get(i);
            if(o instanceof EvalErrorInfo)
            {
                EvalErrorInfo e = (EvalErrorInfo)o;
                buf.append(Bundle.getString("Expression_Error_Item", new Object[]{e.tagType, e.attr, e.expression, e.evalExcp.getMessage()}));
            }
            else
            {
                // Anything that is not an EvalErrorInfo is cast to TagErrorInfo; this class
                // registers only these two kinds.
                TagErrorInfo e = (TagErrorInfo)o;
                buf.append(Bundle.getString("Tag_Error_Item", new Object[]{e.tagType, e.message}));
            }
        }
        buf.append(Bundle.getString("Tag_Footer"));
        return buf.toString();
    }
}
