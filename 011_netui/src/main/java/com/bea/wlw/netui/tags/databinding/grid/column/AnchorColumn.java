package com.bea.wlw.netui.tags.databinding.grid.column;

import com.bea.wlw.netui.tags.databinding.SortFilterService;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext;
import com.bea.wlw.netui.tags.html.URLParams;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.debug.Debug;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;

/**
 * AnchorColumn
 * Defines a column whose cells contain a link.
 */
public class AnchorColumn extends ImageColumn implements URLParams {

    private static final Debug debug = Debug.getInstance(AnchorColumn.class);

    private String action = null;
    private String href = null;
    private Map params = null;
    private String target = null;
    private boolean addRowId = false;


    public void setAddRowId(boolean bool) {
        this.addRowId = bool;
    }

    public boolean getAddRowId() {
        return this.addRowId;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return this.href;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return this.action;
    }

    public String getTagName() {
        return "AnchorColumn";
    }

    /**
     * Overrides std behavior. If there is a named data item then render that (as in a normal df:column)
     * If no named data item look for a uri
     */
    public String renderDataCell() throws javax.servlet.jsp.JspException {
        if (debug.ON)
            debug.here();

        // Adds one encoded identifier per row identifier of the current item, under a single
        // parameter name. When the iterator is empty or null, no parameter is added.
        if (addRowId) {
            DataContext context = getGridContext().getDataContext();

            java.util.Iterator iterator = context.getCurrentMetadata().getRowIdentifiers();
            if (iterator != null && iterator.hasNext()) {
                java.util.List list = new java.util.ArrayList();
                while (iterator.hasNext()) {
                    DataContext.RowIdentifierItem item = (DataContext.RowIdentifierItem) iterator.next();
                    list.add(SortFilterService.encodeUniqueIdentifier(getGridContext().getName(), item.getName(), item.getValue()));
                }
                addParameter("_autoscope__rowId", list);
            }

        }

        String _href = null;
        com.bea.wlw.netui.util.ChunkStringBuffer buf = new com.bea.wlw.netui.util.ChunkStringBuffer(256);

        // normal data
        buf.append(renderDataCellTag());

        // if action, convert to url, otherwise use what was in href
        buf.append("<a href=\"");
        // An action takes precedence in building the URL; verifyAttributes reports an error when
        // both href and action are set, or when neither is.
        if (action != null)
        {
            _href = com.bea.wlw.netui.pageflow.util.PageflowTagUtils.createActionURL(pageContext, action);
        } else
        {
            _href = href;
        }
        buf.append(calculateURL(_href, params));
        buf.append("\"");

        // add target if there
        if (target != null)
        {
            buf.append(" target=\"");
            buf.append(target);
            buf.append("\" ");
        }

        // close up anchor tag
        buf.append(">");

        // Read before the branches because it is both the fallback text for a null formatted value
        // and the last-resort link text.
        String titleText = getTitleText();

        // render data if there is data don't forget to format it
        if (getName() != null)
        {
            Object value = getGridContext().getDataContext().getColumnValue(getName());
            String text = format(value);
            // Only the bound column value is escaped here; the title text fallback is written as
            // it is.
            buf.append((text != null) ? escapeHtml(text) : ((titleText != null) ? titleText : ""));
        }
        // if no name, render the image from src
        else if (getSrc() != null)
        {
            // The image markup from the parent class becomes the link content when no data name is
            // given.
            buf.append(renderImage());
        }
        // catch all, if there's a title, go for it
        else if (titleText != null)
        {
            buf.append(format((titleText)));
        }

        // close up anchor
        buf.append("</a>");

        buf.append(renderCloseCellTag());

        return buf.toString();
    }

    public String renderFooterCell() {
        return "";
    }

    /**
     * Escapes the five HTML-significant characters so data values cannot break out of the cell or
     * the attribute quotes. For example, a<b becomes a&lt;b.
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

    /**
     * Clears per-use state so a pooled tag instance starts clean.
     */
    protected void localRelease() {
        super.localRelease();
        action = null;
        params = null;
        href = null;
        addRowId = false;
        target = null;
    }

    /**
     * Part of the URLParams interface.
     */
    public void addParameter(String name, Object value) {
        // The map is created lazily, so params stays null, and calculateURL receives null, when no
        // parameter was ever added.
        if (params == null)
            params = new HashMap();

        com.bea.wlw.netui.util.ParamHelper.addParam(params, name, value);
    }

    /**
     * This column renders its body only in data render state (3); in every other state the body is
     * skipped.
     */
    protected int renderStartTag(int gridState) {
        // data render state
        if (gridState == 3) {
            return 2;
        } else
            return SKIP_BODY;
    }

    protected void prepare() {
        super.prepare();
        // evaluate the alt expression
        String alt = this.getAlt();
        // The alt expression is evaluated once during preparation and replaced by its string
        // result (null when it fails, the error being registered).
        if (alt != null) {
            Object res = evaluateExpression(alt, "alt");
            alt = res != null ? res.toString() : null;
            this.setAlt(alt);
        }
        // can't sort/filter if no data to sort/filter on.
        if (getName() == null && getSrc() == null) {
            setSortable(false);
            setFilterable(false);
        }
    }

    /**
     * registerTagError may absorb the message and return null, in which case no exception is
     * thrown.
     */
    protected void verifyAttributes() throws JspException {
        if ((href == null) && (action == null)) {
            String msg = Bundle.getErrorString("Tags_AnchorColumn_missingHrefOrAction");
            msg = registerTagError(msg);
            if (msg != null) {
                throw new JspException(msg);
            }
        }
        if ((href != null) && (action != null)) {
            String msg = Bundle.getErrorString("Tags_AnchorColumn_bothHrefAndAction");
            msg = registerTagError(msg);
            if (msg != null) {
                throw new JspException(msg);
            }
        }
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

}
