package com.bea.wlw.netui.tags.template;

import java.util.Map;

import javax.servlet.jsp.JspException;

import com.bea.wlw.netui.tags.AbstractBaseTag;

/**
 * In a template page, writes the value that the page using the template gave the attribute of this
 * name (kept in the request under {@link #TEMPLATE_ATTRIBUTES}); nothing when it gave none.
 */
public class Attribute extends AbstractBaseTag
{
    /** Request attribute: the Map of template attribute names to values. */
    public static final String TEMPLATE_ATTRIBUTES = "_netui:templateAttributes";

    private String name;

    public String getTagName()
    {
        return "Attribute";
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int doStartTag()
        throws JspException
    {
        Map attributes = (Map)pageContext.getRequest().getAttribute(TEMPLATE_ATTRIBUTES);
        // No map, no entry and a null value all write nothing.
        Object value = attributes == null ? null : attributes.get(name);
        // Written as it is, without HTML escaping.
        if(value != null)
            write(value.toString());
        return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        localRelease();
        return EVAL_PAGE;
    }

    protected void localRelease()
    {
        super.localRelease();
        name = null;
    }
}
