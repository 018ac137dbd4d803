/*
 * Writes, on an error page, the page's exception, or else the one the container stored in the
 * request. It writes the message and/or the stack trace, with HTML characters escaped. All output
 * happens in doEndTag.
 */
package com.bea.wlw.netui.tags.html;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.ResponseUtils;

import com.bea.wlw.netui.tags.AbstractBaseTag;

/**
 * Writes the exception the error page shows: its message (showMessage) and its stack trace
 * (showStackTrace). The exception is the page's, or the one the container passed to the error page.
 */
public class Exceptions extends AbstractBaseTag
{
    private boolean showMessage = true;
    private boolean showStackTrace = false;

    public String getTagName()
    {
        return "Exceptions";
    }

    public void setShowMessage(boolean showMessage)
    {
        this.showMessage = showMessage;
    }

    public void setShowStackTrace(boolean showStackTrace)
    {
        this.showStackTrace = showStackTrace;
    }

    public int doStartTag()
        throws JspException
    {
        // Any body is ignored.
        return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        Throwable t = pageContext.getException();
        if(t == null)
            t = (Throwable)pageContext.getRequest().getAttribute("javax.servlet.error.exception");
        if(t != null)
        {
            StringBuilder buf = new StringBuilder();
            // filter escapes HTML characters, so text inside the message is shown rather than run
            // as markup.
            if(showMessage && t.getMessage() != null)
                buf.append(ResponseUtils.filter(t.getMessage()));
            if(showStackTrace)
            {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                // The pre block keeps the stack trace's line breaks and indentation.
                buf.append("<pre>").append(ResponseUtils.filter(sw.toString())).append("</pre>");
            }
            // With both options off, an empty string is written.
            write(buf.toString());
        }
        localRelease();
        return EVAL_PAGE;
    }

    protected void localRelease()
    {
        super.localRelease();
        // Puts back the field defaults, so a reused tag shows only the message.
        showMessage = true;
        showStackTrace = false;
    }
}
