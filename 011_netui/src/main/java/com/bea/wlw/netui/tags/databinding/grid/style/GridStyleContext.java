package com.bea.wlw.netui.tags.databinding.grid.style;

import com.bea.wlw.netui.tags.databinding.base.style.AbstractStyleContext;

/**
 * The CSS classes of a grid: those of the table and rows, plus the header, alternating and footer
 * rows.
 */
public class GridStyleContext extends AbstractStyleContext
{
    /**
     * Null means the row kind has no class of its own.
     */
    private String headerClass = null;
    private String alternatingRowClass = null;
    private String footerClass = null;

    public void setHeaderClass(String headerClass) { this.headerClass = headerClass; }
    public String getHeaderClass() { return headerClass; }
    public void setAlternatingRowClass(String alternatingRowClass) { this.alternatingRowClass = alternatingRowClass; }
    public String getAlternatingRowClass() { return alternatingRowClass; }
    public void setFooterClass(String footerClass) { this.footerClass = footerClass; }
    public String getFooterClass() { return footerClass; }

    /**
     * Header and footer have no fallback: without their own class, renderStyle gets null.
     */
    public String renderHeaderStyle()
    {
        return renderStyle(getHeaderClass());
    }

    /** Alternating rows fall back to the row class when they have none of their own. */
    public String renderAlternatingRowStyle()
    {
        return renderStyle(getAlternatingRowClass() != null ? getAlternatingRowClass() : getRowClass());
    }

    public String renderFooterStyle()
    {
        return renderStyle(getFooterClass());
    }
}
