package com.bea.wlw.netui.tags.template;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;

import com.bea.wlw.netui.tags.AbstractBaseTag;

/**
 * In a template page, inserts the section of this name that the page using the template defined
 * (kept in the request under {@link #TEMPLATE_SECTIONS}): its text, or the page it names when it
 * begins with "/". Without such a section the tag's own body is the default content.
 */
public class IncludeSection extends AbstractBaseTag
{
    /** Request attribute: the Map of section names to their content. */
    public static final String TEMPLATE_SECTIONS = "_netui:templateSections";

    private String name;

    public String getTagName()
    {
        return "IncludeSection";
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int doStartTag()
        throws JspException
    {
        Map sections = (Map)pageContext.getRequest().getAttribute(TEMPLATE_SECTIONS);
        Object section = sections == null ? null : sections.get(name);
        // EVAL_BODY_INCLUDE makes the tag's own body the default content when the using page
        // defined no such section.
        if(section == null)
            return EVAL_BODY_INCLUDE;
        String content = section.toString();
        // A leading slash marks a page path, included relative to the context. Any other text is
        // written as it is.
        if(content.startsWith("/"))
        {
            try
            {
                pageContext.include(content);
            }
            catch(ServletException e)
            {
                // Both failures become a JspException that carries the original as its cause.
                throw new JspException(e.getMessage(), e);
            }
            catch(IOException e)
            {
                throw new JspException(e.getMessage(), e);
            }
        }
        else
            write(content);
        // Once a section is used, the body is skipped.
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
