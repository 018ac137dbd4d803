/*
 * Writes a single value as HTML text in doEndTag, escaped with filter. A null or empty result
 * falls back to defaultValue. An evaluation error is reported instead of any text.
 */
package com.bea.wlw.netui.tags.html;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.ResponseUtils;

import com.bea.wlw.netui.tags.AbstractBaseTag;

/**
 * Writes a value as HTML text: the value attribute (text or an expression such as
 * <code>{request.errorMessage}</code>), or the default value when that gives nothing.
 */
public class Label extends AbstractBaseTag
{
    private String value;
    private String defaultValue;

    public String getTagName()
    {
        return "Label";
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public int doStartTag()
        throws JspException
    {
        return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        // "value" names the attribute in any error this evaluation registers.
        Object result = evaluateExpression(value, "value");
        if(hasErrors())
            reportErrors();
        else
        {
            // For example, a result of null or "" gives defaultValue, and 0 gives "0".
            String text = result == null || result.toString().length() == 0 ? defaultValue : result.toString();
            // When the value is empty and there is no default, nothing is written.
            if(text != null)
                write(ResponseUtils.filter(text));
        }
        localRelease();
        return EVAL_PAGE;
    }

    protected void localRelease()
    {
        super.localRelease();
        value = null;
        defaultValue = null;
    }
}
