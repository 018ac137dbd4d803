/*
 * Sets up padding for the repeater that directly contains it: it builds a PadContext from padText,
 * minRepeat and maxRepeat and passes it on. The tag has no body. Placed anywhere else, it reports
 * an invalid parent error.
 */
package com.bea.wlw.netui.tags.databinding.repeater.pad;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import com.bea.wlw.netui.tags.AbstractBaseTag;
import com.bea.wlw.netui.tags.databinding.repeater.Repeater;

/**
 * Gives its enclosing repeater a PadContext: at most maxRepeat items are rendered, and padText fills
 * up to minRepeat.
 */
public class Pad extends AbstractBaseTag
{
    private String padText = null;
    /**
     * -1 is the unset value, and PadContext treats any negative limit as no limit.
     */
    private int minRepeat = -1;
    private int maxRepeat = -1;

    public String getTagName()
    {
        return "Pad";
    }

    public void setPadText(String padText) { this.padText = padText; }
    public void setMinRepeat(int minRepeat) { this.minRepeat = minRepeat; }
    public void setMaxRepeat(int maxRepeat) { this.maxRepeat = maxRepeat; }

    public int doStartTag()
        throws JspException
    {
        Tag parent = getParent();
        if(parent instanceof Repeater)
            ((Repeater)parent).setPadContext(new PadContext(padText, minRepeat, maxRepeat));
        else
        {
            registerTagError(com.bea.wlw.netui.util.Bundle.getErrorString("Tags_Pad_invalidParent"));
            reportErrors();
        }
        return SKIP_BODY;
    }

    public int doEndTag()
    {
        localRelease();
        return EVAL_PAGE;
    }

    protected void localRelease()
    {
        super.localRelease();
        padText = null;
        minRepeat = -1;
        maxRepeat = -1;
    }
}
