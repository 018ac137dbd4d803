package com.bea.wlw.netui.tags.html;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import com.bea.wlw.netui.tags.AbstractBaseTag;

/**
 * Base of the format tags: each gives its enclosing {@link Formattable} tag a Formatter.
 */
public abstract class FormatTag extends AbstractBaseTag
{
    public static abstract class Formatter
    {
        public abstract String format(Object dataToFormat)
            throws JspException;
    }

    /** The formatter this tag adds. */
    protected abstract Formatter createFormatter();

    /**
     * createFormatter is called once per start, so each use adds a new formatter.
     */
    public int doStartTag()
        throws JspException
    {
        Tag parent = getParent();
        // Outside a Formattable tag the formatter is dropped and no error is reported.
        if(parent instanceof Formattable)
            ((Formattable)parent).addFormatter(createFormatter());
        return SKIP_BODY;
    }
}
