/*
 * Builds the HTML markup for a grid in auto-render mode: the Grid tag appends a header row from
 * `autoGenerateHeader` and then all data rows from `autoGenerateRows` to its content. Both read
 * the grid's `DataContext` and check whether a grid style is set. When a style is set, each row
 * opens as `<tr ` plus the style's rendered text and `>`; otherwise as a bare `<tr>`. Every column
 * name and cell value passes through Struts `ResponseUtils.filter`, so text is HTML-escaped before
 * it is written.
 */
package com.bea.wlw.netui.tags.databinding.grid;

import com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;

import org.apache.struts.util.ResponseUtils;

final class DefaultGridRenderer {

	private static final Debug debug = Debug.getInstance(DefaultGridRenderer.defaultGridRendererClass == null ? (DefaultGridRenderer.defaultGridRendererClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.DefaultGridRenderer")) : DefaultGridRenderer.defaultGridRendererClass);

    static Class defaultGridRendererClass;

    private final static void renderHeaderStyle(GridContext g, boolean style, ChunkStringBuffer buf) {
        if (style) {
            buf.append("<tr ");
            buf.append(g.getGridStyle().renderHeaderStyle());
            buf.append(">");
        } else {
            buf.append("<tr>");
        }
    }

    /**
     * `index` is the zero-based row count from `autoGenerateRows`, so rows 0, 2, 4 get the row
     * style and rows 1, 3 get the alternating style.
     */
    private final static void renderRowStyle(GridContext g, boolean style, int index, ChunkStringBuffer buf) {
        if (style) {
            buf.append("<tr ");
            if (index % 2 == 0) {
                buf.append(g.getGridStyle().renderRowStyle());
            } else {
                buf.append(g.getGridStyle().renderAlternatingRowStyle());
            }
            buf.append(">");
        } else {
            buf.append("<tr>");
        }
    }

    private static void renderFooterStyle(GridContext g, boolean style, ChunkStringBuffer buf) {
        if (style) {
            buf.append("<tr ");
            buf.append(g.getGridStyle().renderFooterStyle());
            buf.append(">");
        } else {
            buf.append("<tr>");
        }
    }

    static String autoGenerateHeader(GridContext g) {
        DataContext dataContext = g.getDataContext();
        boolean style = (g.getGridStyle() != null);
        
        // If reading the column count throws, `cols` stays 0 and the header row is written with no
        // cells, for example `<tr></tr>` when unstyled.
        int cols = 0;
        try {
            cols = dataContext.getColumnCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ChunkStringBuffer buf = new ChunkStringBuffer(256);
        renderHeaderStyle(g, style, buf);

        String filtered = null;
        String name = null;
        int type = -1;
        // Column positions are one-based, from 1 through `cols` inclusive.
        for (int i = 1; i <= cols; i++) {
            name = dataContext.getColumnName(i);
            type = dataContext.getColumnType(i);
            filtered = ResponseUtils.filter(name);

            buf.append("<td>");
            buf.append(filtered);
            buf.append("</td>");
        }
        buf.append("</tr>");

        return buf.toString();
    }

    static String autoGenerateRows(GridContext g) {
        DataContext dataContext = g.getDataContext();
        boolean style = (g.getGridStyle() != null);
        ChunkStringBuffer buf = new ChunkStringBuffer(512);
        // Counts the rows written by this call to pick the alternating style, separate from the
        // data context's own index.
        int i = 0;
        while(dataContext.hasNext()) {

            // The cursor must advance before the column reads so the values come from the new
            // current row.
            dataContext.next();
            renderRowStyle(g, style, i, buf);

            int cols = dataContext.getColumnCount();
            for (int j = 1; j <= cols; j++) {
                Object value = dataContext.getColumnValue(j);

                buf.append("<td>");
                // A null value is written as the literal text `null`.
                buf.append(ResponseUtils.filter(value == null ? "null" : value.toString()));
                buf.append("</td>");
            }

            buf.append("</tr>");
            i++;
        }

        return buf.toString();
    }

    /**
     * Wraps a `ClassNotFoundException` in a `NoClassDefFoundError` that keeps the original as its
     * cause.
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

    /**
     * The unchecked cast lets any `Throwable` escape undeclared, and the `RuntimeException` return
     * type lets callers write `throw rethrow(t)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
