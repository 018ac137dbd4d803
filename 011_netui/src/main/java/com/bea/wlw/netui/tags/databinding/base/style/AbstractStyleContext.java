/*
 * Holds optional CSS class names for a table and its rows and turns each into a class attribute
 * string ready to insert. The setters store the names, and the render methods pass them to
 * renderStyle, which subclasses may override.
 */
package com.bea.wlw.netui.tags.databinding.base.style;

import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;

public abstract class AbstractStyleContext
{
    private static final Debug debug = Debug.getInstance(AbstractStyleContext.class);

    private static final String EMPTY_STRING = "";
    
    private String tableClass = null;
    private String rowClass = null;

    
    public void setTableClass(final String tableClass)
    {
        this.tableClass = tableClass;
    }

    public String getTableClass()
    {
        return this.tableClass;
    }


    public void setRowClass(final String rowClass)
    {
        this.rowClass = rowClass;
    }
    
    public String getRowClass()
    {
        return this.rowClass;
    }


    public String renderTableStyle()
    {
        return renderStyle(getTableClass());
    }
    
    public String renderRowStyle()
    {
        return renderStyle(getRowClass());
    }

    /**
     * A null style gives an empty string, so callers can append the result unconditionally.
     * Otherwise the leading space lets the attribute follow the element name directly; for
     * example, "odd" becomes ` class="odd"`.
     */
    protected String renderStyle(final String style)
    {
        if (debug.ON)
            debug.out("renderStyle: " + style);

        if (style == null)
        {
            return EMPTY_STRING;
        }
        ChunkStringBuffer buf = new ChunkStringBuffer();
        
        buf.append(" class=\"");
        buf.append(style);
        buf.append("\"");

        return buf.toString();
    }
}
