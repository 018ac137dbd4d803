/*
 * Renders a grid column whose data cell shows one named value of the current row, passed through
 * the column's formatters and HTML-escaped, with no footer content.
 */
package com.bea.wlw.netui.tags.databinding.grid.column;

import com.bea.wlw.netui.util.debug.Debug;

/**
 * BasicColumn.java
 * Defines a basic column in a table.
 */
public class BasicColumn extends SortFilterColumn {

    private static final Debug debug = Debug.getInstance(BasicColumn.class);

    private String name = null;
    private String title = null;


    public String getTagName() {
        return "BasicColumn";
    }

    /**
     * Reads the value for this column's name from the grid's current data context, so it must be
     * called while a row is current; the formatted text is escaped before it goes between the
     * opening and closing td tags.
     */
    public String renderDataCell() {
        Object value = getGridContext().getDataContext().getColumnValue(getName());
        String text = format(value);
        com.bea.wlw.netui.util.ChunkStringBuffer buf = new com.bea.wlw.netui.util.ChunkStringBuffer(128);
        buf.append(renderDataCellTag());
        buf.append((text != null) ? escapeHtml(text) : "");
        buf.append(renderCloseCellTag());
        return buf.toString();
    }

    /**
     * Replaces ampersand, less-than, greater-than, double quote and single quote with entities;
     * for example x"y becomes x&quot;y.
     */
    private static String escapeHtml(String s) {
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public String renderFooterCell() {
        return "";
    }

    protected void localRelease() {
        super.localRelease();
        name = null;
        title = null;
    }
}
