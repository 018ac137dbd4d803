/*
 * Writes the opening and closing html tags, with the body's output between them.
 */
package com.bea.wlw.netui.tags.html;

import javax.servlet.jsp.JspException;

import com.bea.wlw.netui.tags.AbstractBaseTag;

/**
 * Writes the html element around its body.
 */
public class Html extends AbstractBaseTag
{
    public String getTagName()
    {
        return "Html";
    }

    public int doStartTag()
        throws JspException
    {
        write("<html>");
        // The body goes straight to the page output, without buffering.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag()
        throws JspException
    {
        write("</html>");
        localRelease();
        return EVAL_PAGE;
    }
}
