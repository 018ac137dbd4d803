package com.bea.wlw.netui.tags.databinding.grid;

import com.bea.wlw.netui.tags.databinding.grid.style.GridStyleContext;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;

/**
 * The Columns tag renders a row of columns inside a
 * {@link com.bea.wlw.netui.tags.databinding.grid.Grid Grid}.
 */
public class Columns extends GridComponent {

	/**
	 * The class object is loaded by name once and cached in columnsClass. A missing class surfaces
	 * as a NoClassDefFoundError during class initialization.
	 */
	private static final Debug debug = Debug.getInstance(Columns.columnsClass == null ? (Columns.columnsClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.Columns")) : Columns.columnsClass);
    private String sortAction = null;
    private String filterAction = null;
    private String styleClassPrefix = null;
    private boolean sortable = false;
    private boolean filterable = false;
    static Class columnsClass;

    public String getTagName() {
        return "Columns";
    }

    /**
     * Sets the prefix the Columns tag will use to generate the style class for the column.
     *
     * @param styleClassPrefix the prefix for a column's style
     */
    public void setStyleClassPrefix(String styleClassPrefix) {
        this.styleClassPrefix = styleClassPrefix;
    }

    /**
     * Return the style prefix applied to a generated column.
     *
     * @return the style prefix
     */
    public String getStyleClassPrefix() {
        return this.styleClassPrefix;
    }

    /**
     * Set the flag to determine if the column is filterable.
     *
     * @param filterable whether the column is filterable
     */
    public void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    /**
     * Get the filterable flag of the column.
     *
     * @return whether the column is filterable
     */
    public boolean isFilterable() {
        return filterable;
    }


    /**
     * Set the sortable flag of the column.
     *
     * @param sortable whether the column can be sorted
     */
    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    /**
     * Returns whether the column can be sorted.
     *
     * @return whether the column can be sorted
     */
    public boolean isSortable() {
        return this.sortable;
    }

    /**
     * Sets the JavaScript function called when a
     * user clicks the column header for sorting.
     *
     * @param sortAction the JavaScript function called when the
     * column name is clicked
     */
    public void setSortAction(String sortAction) {
        this.sortAction = sortAction;
    }

    /**
     * Returns the name of the JavaScript function to be called
     * when a column is clicked for sorting.
     *
     * @return the name of the JavaScript function executed when the
     * column is selected for sorting
     */
    public String getSortAction() {
        return this.sortAction;
    }

    /**
     * Sets the JavaScript function called when a
     * user clicks the column header for filtering.
     *
     * @param filterAction the JavaScript function called when the
     * column name is clicked
     */
    public void setFilterAction(String filterAction) {
        this.filterAction = filterAction;
    }

    /**
     * Returns the name of the JavaScript function to be called
     * when a column is clicked for filtering.
     *
     * @return the name of the JavaScript function executed when the
     * column is selected for filtering
     */
    public String getFilterAction() {
        return this.filterAction;
    }

    /**
     * Performs Columns tag local release operations.
     */
    protected void localRelease() {
        // Every attribute is reset so that a reused tag instance starts from the defaults: both
        // flags false, and the actions and prefix null.
        super.localRelease();
        sortAction = null;
        filterAction = null;
        sortable = false;
        filterable = false;
        styleClassPrefix = null;
    }

    /**
     * Decides whether the body of this tag is evaluated.
     *
     * @param gridState the internal state of the Grid tag
     * @return EVAL_BODY_BUFFERED in the header, rows and footer states; otherwise SKIP_BODY
     */
    @Override
	protected int renderStartTag(int gridState) {
        if (debug.ON) {
            debug.here();
        }
        // Only the header, rows and footer passes buffer the body. The pager passes skip it, so
        // columns emit nothing there.
        if ((gridState == Grid.HEADER) || (gridState == Grid.ROWS) || (gridState == Grid.FOOTER)) {

            return EVAL_BODY_BUFFERED;
        }
        return SKIP_BODY;
    }

    /**
     * Adds the buffered content of this tag as a table row to the Grid.
     *
     * @param gridState the internal state of the Grid class
     * @return EVAL_PAGE
     */
    @Override
	protected int renderEndTag(int gridState) {
        if (debug.ON) {
            debug.here();
            debug.out("getContent(): " + getContent());
        }


        // A null body or a pager state adds no row. Each row is opened by renderStyle and closed
        // here, so these three appends must stay together and in this order.
        if (getContent() != null &&
                ((gridState == Grid.HEADER) || (gridState == Grid.ROWS) || (gridState == Grid.FOOTER))) {

            getGrid().addContent(renderStyle(gridState));
            getGrid().addContent(getContent());
            getGrid().addContent("</tr>");
        }

        return EVAL_PAGE;
    }

    /**
     * Determines whether the grid row is to render a style or simply
     * write out {@literal <tr>}.
     *
     * @param gridState the state of the grid processing
     * @return a string containing the style, either {@literal <tr>} or {@literal <tr {style}}
     */
    private String renderStyle(int gridState) {
        // With no grid style, every row is a bare "<tr>" whatever the state.
        boolean style = (getGridContext().getGridStyle() != null);
        if (!style) {
            return "<tr>";
        }
        // else emit table style
        ChunkStringBuffer buf = new ChunkStringBuffer(32);
        GridContext gridContext = getGridContext();
        GridStyleContext gsc = gridContext.getGridStyle();
        // The rendered style text is appended directly after "<tr", with no separator added here.
        buf.append("<tr");
        if (gridState == Grid.HEADER) {
            buf.append(gsc.renderHeaderStyle());
        } else if (gridState == Grid.ROWS) {
            // The parity of the data context's current index picks the style. Indexes 0, 2 and 4
            // get the row style; 1, 3 and 5 get the alternating style.
            if ((gridContext.getDataContext().getCurrentIndex() % 2) == 0) {
                buf.append(gsc.renderRowStyle());
            } else {
                buf.append(gsc.renderAlternatingRowStyle());
            }
        } else if (gridState == Grid.FOOTER) {
            buf.append(gsc.renderFooterStyle());
        }

        buf.append(">");
        return buf.toString();
    }

    /**
     * Loads the named class; a missing class is rethrown as a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            try {
                return java.lang.Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
