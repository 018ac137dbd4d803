/*
 * Hands its own GridStyleContext to the grid that directly contains it; the class attributes fill
 * that context as the setters are called. The tag has no body. A missing or wrong parent is
 * reported as an error in the page.
 */
package com.bea.wlw.netui.tags.databinding.grid.style;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import com.bea.wlw.netui.tags.AbstractBaseTag;
import com.bea.wlw.netui.tags.databinding.grid.Grid;

/**
 * Gives its enclosing grid the CSS classes of its table, header, rows, alternating rows and footer.
 */
public class GridStyle extends AbstractBaseTag
{
    private GridStyleContext style = new GridStyleContext();

    public String getTagName()
    {
        return "GridStyle";
    }

    public void setTableClass(String tableClass) { style.setTableClass(tableClass); }
    public void setRowClass(String rowClass) { style.setRowClass(rowClass); }
    public void setHeaderClass(String headerClass) { style.setHeaderClass(headerClass); }
    public void setAlternatingRowClass(String alternatingRowClass) { style.setAlternatingRowClass(alternatingRowClass); }
    public void setFooterClass(String footerClass) { style.setFooterClass(footerClass); }

    public int doStartTag()
        throws JspException
    {
        Tag parent = getParent();
        // Only the direct parent is checked; a grid further up the tag tree does not count.
        if(parent instanceof Grid)
            ((Grid)parent).setGridStyle(style);
        else
        {
            registerTagError(com.bea.wlw.netui.util.Bundle.getErrorString("Tags_GridStyle_invalidParent"));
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
        // A new object means a reused tag writes its classes to a fresh context, not to the one
        // already passed to a grid.
        style = new GridStyleContext();
    }
}
