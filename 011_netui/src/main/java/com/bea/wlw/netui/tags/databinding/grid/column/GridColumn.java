/*
 * Base class for grid column tags, turning the grid's current render state into header, data or
 * footer cell markup. prepare finds the enclosing Columns tag, and renderEndTag later calls the
 * matching subclass render method and hands its HTML to that Columns, so prepare must run before
 * any rendering. A cell's opening tag takes its CSS class from this column's prefix or, failing
 * that, from the Columns prefix.
 */
package com.bea.wlw.netui.tags.databinding.grid.column;

import com.bea.wlw.netui.util.debug.Debug;

import javax.servlet.jsp.JspException;

/**
 * GridColumn - abstract class for all GridColumns
 */
public abstract class GridColumn extends com.bea.wlw.netui.tags.databinding.grid.GridComponent {

    private static final Debug debug = Debug.getInstance(GridColumn.class);

    /**
     * Appended to a style class prefix to form the CSS class of header, data and footer cells.
     */
    private static final String HEADER_STYLE_SUFFIX = "-td-header";
    private static final String DATA_STYLE_SUFFIX = "-td-data";
    private static final String FOOTER_STYLE_SUFFIX = "-td-footer";

    private com.bea.wlw.netui.tags.databinding.grid.Columns columns = null;
    private String styleClassPrefix = null;

    public String getStyleClassPrefix() {
        return styleClassPrefix;
    }

    public void setStyleClassPrefix(String prefix) {
        this.styleClassPrefix = prefix;
    }

    protected void localRelease() {
        super.localRelease();
        columns = null;
        styleClassPrefix = null;
    }

    protected abstract String renderHeaderCell() throws javax.servlet.jsp.JspException;

    protected abstract String renderDataCell() throws javax.servlet.jsp.JspException;

    protected abstract String renderFooterCell() throws javax.servlet.jsp.JspException;

    protected void prepare() {
        super.prepare();
        // Stored for renderEndTag and renderTableCell, which both call into it.
        columns = (com.bea.wlw.netui.tags.databinding.grid.Columns)
                  findAncestorWithClass(this, com.bea.wlw.netui.tags.databinding.grid.Columns.class);
    }

    protected final com.bea.wlw.netui.tags.databinding.grid.Columns getColumns() {
        return this.columns;
    }

    protected int renderStartTag(int gridState) {
        return SKIP_BODY;
    }

    /**
     * State 2 renders the header, 3 the current row's data and 4 the footer; any other state adds
     * nothing. A NoSuchDataException is registered as a tag error, and a JspException is thrown
     * only when registerTagError hands back a message. Otherwise the rest of the page is
     * evaluated.
     */
    protected final int renderEndTag(int state) throws javax.servlet.jsp.JspException {
        try {
            // we are in header render state
            if (state == 2) {
                String s = this.renderHeaderCell();
                getColumns().addContent(s);
            }
            // we are in data render state
            else if (state == 3) {
                if (debug.ON)
                    debug.out("currentItem: " + ((getGridContext().getDataContext().getCurrentItem() != null) ? "" +
                                                 System.identityHashCode(getGridContext().getDataContext().getCurrentItem()) : "null"));

                String s = this.renderDataCell();
                getColumns().addContent(s);
            }
            // we are in footer render state
            else if (state == 4) {
                String s = this.renderFooterCell();
                getColumns().addContent(s);
            }
        } catch (com.bea.wlw.netui.tags.databinding.grid.datacontext.NoSuchDataException mde) {
            String msg = mde.getLocalizedMessage();
            msg = registerTagError(msg);
            if (msg != null) {
                throw new JspException(msg);
            }
        }
        return EVAL_PAGE;
    }

    protected Class getValidContainerType() {
        return com.bea.wlw.netui.tags.databinding.grid.Columns.class;
    }

    protected String renderHeaderCellTag() {
        return renderTableCell(HEADER_STYLE_SUFFIX);
    }

    protected String renderDataCellTag() {
        return renderTableCell(DATA_STYLE_SUFFIX);
    }

    protected String renderFooterCellTag() {
        return renderTableCell(FOOTER_STYLE_SUFFIX);
    }

    protected String renderOpenCellTag() {
        return "<td>";
    }

    protected String renderCloseCellTag() {
        return "</td>";
    }

    /**
     * This column's own prefix wins over the Columns prefix, and with neither a plain td is
     * returned. For example, prefix grid with the data suffix gives <td class="grid-td-data" >.
     */
    private String renderTableCell(String styleSuffix) {
        if (styleClassPrefix != null)
            return renderTableCellStyle(styleClassPrefix + styleSuffix);
        else if (getColumns().getStyleClassPrefix() != null)
            return renderTableCellStyle(getColumns().getStyleClassPrefix() + styleSuffix);
        else
            return renderOpenCellTag();
    }

    /**
     * Wraps the class in a td tag, leaving a space before the closing bracket.
     */
    private static final String renderTableCellStyle(String styleClass) {
        com.bea.wlw.netui.util.ChunkStringBuffer buf = new com.bea.wlw.netui.util.ChunkStringBuffer(32);
        buf.append("<td");
        if (styleClass != null) {
            buf.append(" class=\"");
            buf.append(styleClass);
            buf.append("\" ");
        }
        buf.append(">");
        return buf.toString();
    }

}
