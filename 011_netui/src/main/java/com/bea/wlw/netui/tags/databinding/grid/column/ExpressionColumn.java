/*
 * Renders a grid column whose header and data cells come from evaluated expressions rather than
 * from a named data field. The header shows the evaluated title as is, the data cell shows the
 * evaluated value after formatting and HTML escaping, and the footer is empty.
 */
package com.bea.wlw.netui.tags.databinding.grid.column;

import com.bea.wlw.netui.util.debug.Debug;

/**
 * DataGrid ExpressionColumn tag support class.  Supports title and
 * value scriptable attributes.
 */

public class ExpressionColumn extends FormattableColumn {

    private static final Debug debug = Debug.getInstance(ExpressionColumn.class);

    private String title = null;
    private String value = null;


    public String getTagName() {
        return "ExpressionColumn";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return (this.title);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return (this.value);
    }

    public String renderHeaderCell() {
       // A title that evaluates to null gives an empty header rather than the text null.
       Object val = this.evaluateExpression(this.getTitle(), "title");
       String titleText = val != null ? val.toString() : "";
       com.bea.wlw.netui.util.ChunkStringBuffer buf = new com.bea.wlw.netui.util.ChunkStringBuffer(64);
       buf.append(renderHeaderCellTag());
       buf.append(titleText);
       buf.append(renderCloseCellTag());
       return buf.toString();
    }

    public String renderDataCell() throws javax.servlet.jsp.JspException {
       Object val = this.evaluateExpression(this.getValue(), "value");
       // If evaluation registered an error, the cell is dropped entirely, so this row gets no td
       // for the column.
       if (hasErrors()) return "";
       // The value is turned into a String before formatting, so formatters see text and not the
       // original object: an Integer 5 reaches them as "5", and null reaches them as an empty
       // string.
       String strVal = this.format(val != null ? val.toString() : "");
       com.bea.wlw.netui.util.ChunkStringBuffer buf = new com.bea.wlw.netui.util.ChunkStringBuffer(64);
       buf.append(renderDataCellTag());
       buf.append((strVal != null) ? escapeHtml(strVal) : "");
       buf.append(renderCloseCellTag());
       return buf.toString();
    }

    /**
     * Entity-escapes the same five characters as the other columns; for example a&b becomes
     * a&amp;b.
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
        this.title = null;
        this.value = null;
    }

}
