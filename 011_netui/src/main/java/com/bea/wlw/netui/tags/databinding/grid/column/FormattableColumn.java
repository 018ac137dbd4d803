/*
 * Adds an ordered chain of formatters to a grid column and applies them to cell values. Formatters
 * are collected through addFormatter, applied in insertion order by format, and dropped again by
 * localRelease when the tag is released.
 */
package com.bea.wlw.netui.tags.databinding.grid.column;

import com.bea.wlw.netui.tags.html.FormatTag;
import com.bea.wlw.netui.tags.html.Formattable;
import com.bea.wlw.netui.util.debug.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * FormattableColumn - abstract class for all GridColumns that implement the
 *                     Formattable interface.  Provides formatter support.
 */
public abstract class FormattableColumn extends GridColumn implements Formattable {

    private static final Debug debug = Debug.getInstance(FormattableColumn.class);

    private List formatters = null;

    public void addFormatter(FormatTag.Formatter formatter) {
        if (debug.ON)
            debug.out("add formatter of type: " + formatter.getClass().getName());

        if (formatters == null) {
            formatters = new ArrayList();
        }
        formatters.add(formatter);
    }

    protected void localRelease() {
        super.localRelease();
        formatters = null;
    }

    /**
     * Returns 2 in every grid state, in place of the SKIP_BODY that GridColumn returns.
     */
    protected int renderStartTag(int gridState) {
        return 2;
    }

    /**
     * Each formatter receives the previous one's output. When a formatter throws, its message is
     * registered as a tag error and the chain continues with the unchanged value. The result is
     * never null: a null value becomes an empty string.
     */
    protected String format(Object value) {
        if (debug.ON)
            debug.out("format value: " + value + " with " +
                      ((formatters != null) ? "" + formatters.size() : "null") + " formatters");

        if (formatters == null) {
            return (value != null) ? value.toString() : "";
        } else {
            for (int i = 0; i < formatters.size(); i++) {
                FormatTag.Formatter f = (FormatTag.Formatter) formatters.get(i);
                try {
                    value = f.format(value);
                } catch (javax.servlet.jsp.JspException je) {
                    registerTagError(je.getMessage());
                }
                if (debug.ON)
                    debug.out("apply formatter type: " + f.getClass().getName() + " result value: " +
                              ((value != null) ? "" + value.toString() : "null"));
            }
            return (value != null) ? value.toString() : "";
        }
    }

}
