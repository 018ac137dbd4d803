/*
 * Lays out a list of items as an HTML table and evaluates the tag body once for each cell that
 * holds an item. doStartTag copies the data source into items, works out any missing dimension,
 * opens the table and calls nextCell. nextCell writes cells until it reaches one with an item,
 * then returns so the body can run for that item. doAfterBody appends the body's output, closes
 * the cell through endCell and calls nextCell again. All markup builds up in content, which
 * doEndTag writes out in one piece.
 */
package com.bea.wlw.netui.tags.databinding.cellrepeater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;

import com.bea.wlw.netui.tags.DataAccessProvider;
import com.bea.wlw.netui.tags.DataSourceTag;
import com.bea.wlw.netui.tags.databinding.cellrepeater.style.StyleContext;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.iterator.IteratorFactory;
import com.bea.wlw.netui.util.iterator.IteratorFactoryException;

/**
 * Renders the items of its data source in the cells of a table, its body once per item (the item
 * being <code>{container.item}</code>). The table has the given number of columns, or of rows, or both;
 * the items fill it row by row, or column by column with verticalRepeat. Cells past the last item
 * stay empty. The table, rows and cells take the CSS classes of its StyleContext.
 */
public class CellRepeater extends DataSourceTag implements DataAccessProvider
{
    /**
     * Stays -1 (unset) until a rows attribute is given. doStartTag replaces it with the derived
     * row count, so localRelease must set it back.
     */
    private int rows = -1;
    private int columns = -1;
    private boolean verticalRepeat = false;
    private StyleContext styleContext = new StyleContext();

    /**
     * A full copy of the data source, made in doStartTag, so cells can be filled by index in
     * either direction.
     */
    private List items;
    /**
     * Position of the current cell in row-major order, from 0 to rows * columns. endCell is the
     * only place that advances it.
     */
    private int cell;
    private int currentIndex;
    private Object currentItem;
    /**
     * Holds the whole table until doEndTag. It stays null when doStartTag stops on an error.
     */
    private ChunkStringBuffer content;

    public String getTagName()
    {
        return "CellRepeater";
    }

    public void setRows(int rows) { this.rows = rows; }
    public void setColumns(int columns) { this.columns = columns; }
    public void setVerticalRepeat(boolean verticalRepeat) { this.verticalRepeat = verticalRepeat; }
    public void setTableClass(String tableClass) { styleContext.setTableClass(tableClass); }
    public void setRowClass(String rowClass) { styleContext.setRowClass(rowClass); }
    public void setCellClass(String cellClass) { styleContext.setCellClass(cellClass); }
    public void setAlternatingCellClass(String alternatingCellClass) { styleContext.setAlternatingCellClass(alternatingCellClass); }

    public Object getCurrentItem() { return currentItem; }
    public int getCurrentIndex() { return currentIndex; }

    public Object getCurrentMetadata()
    {
        throw new UnsupportedOperationException(Bundle.getErrorString("Tags_DataAccessProvider_metadataUnsupported", new Object[]{ getTagName() }));
    }

    public DataAccessProvider getProviderParent()
    {
        // Walks up through every ancestor, not just the direct parent, and returns the nearest
        // data access provider. Returns null at the top of the tag tree.
        for(javax.servlet.jsp.tagext.Tag t = getParent(); t != null; t = t.getParent())
            if(t instanceof DataAccessProvider)
                return (DataAccessProvider)t;
        return null;
    }

    public int doStartTag()
        throws JspException
    {
        // With no dataSource attribute the source stays null, and the table is drawn with empty
        // cells only.
        Object source = getDataSource() != null ? evaluateDataSource() : null;
        items = new ArrayList();
        if(!hasErrors() && source != null)
        {
            try
            {
                Iterator i = IteratorFactory.makeIterator(source);
                while(i != null && i.hasNext())
                    items.add(i.next());
            }
            catch(IteratorFactoryException e)
            {
                registerTagError(Bundle.getString("Tags_Iteration_Error", new Object[]{ e.getTypeName() }));
            }
        }
        // At least one of rows and columns must be positive, because the other one is derived by
        // dividing by it.
        if(!hasErrors() && rows <= 0 && columns <= 0)
            registerTagError(Bundle.getErrorString("Tags_CellRepeater_missingRowsOrColumns"));
        if(hasErrors())
            return SKIP_BODY;

        // Takes the ceiling of size / rows, with a minimum of 1. For example, 7 items and 3 rows
        // give (7+3-1)/3 = 3 columns. No items gives 1 column rather than 0.
        if(columns <= 0)
            columns = Math.max(1, (items.size() + rows - 1) / rows);
        // Columns are known at this point, so the same ceiling division applies. For example, 7
        // items and 3 columns give 3 rows: 9 cells, with cells 7 and 8 left empty.
        if(rows <= 0)
            rows = Math.max(1, (items.size() + columns - 1) / columns);
        content = new ChunkStringBuffer(256);
        content.append("<table").append(styleContext.renderTableStyle()).append(">");
        cell = 0;
        // Returns SKIP_BODY when no cell holds an item; the closing table tag has already been
        // written in that case.
        return nextCell();
    }

    /** Moves to the next cell with an item, writing empty cells and row ends on the way. */
    private int nextCell()
    {
        while(cell < rows * columns)
        {
            // The row and column always come from the row-major cell number. Only the item index
            // changes when verticalRepeat is set.
            int row = cell / columns;
            int column = cell % columns;
            if(column == 0)
                content.append("<tr").append(styleContext.renderRowStyle()).append(">");
            // Vertical fill reads down the columns. With 3 rows, cell 1 (row 0, column 1) shows
            // item 3. That is why empty cells can appear before filled ones.
            int index = verticalRepeat ? column * rows + row : cell;
            // Alternation follows the item index, not the cell position, so a vertical layout
            // still alternates in item order.
            content.append("<td").append(index % 2 == 0 ? styleContext.renderCellStyle() : styleContext.renderAlternatingCellStyle()).append(">");
            if(index < items.size())
            {
                currentIndex = index;
                currentItem = items.get(index);
                // Leaves the td, and the tr when this is the last column, open. doAfterBody closes
                // them after the body has run.
                return EVAL_BODY_BUFFERED;
            }
            // A cell with no item is closed at once, and the loop moves on.
            endCell();
        }
        content.append("</table>");
        return SKIP_BODY;
    }

    private void endCell()
    {
        content.append("</td>");
        // Closes the row after the last column. For example, with 3 columns that is cells 2, 5 and
        // 8.
        if(cell % columns == columns - 1)
            content.append("</tr>");
        cell++;
    }

    public int doAfterBody()
    {
        content.append(bodyContent.getString());
        // Clears the buffered body so the next item's output does not include this one's.
        bodyContent.clearBody();
        endCell();
        // Converts nextCell's result to the value the container expects after a body: repeat the
        // body, or stop.
        return nextCell() == EVAL_BODY_BUFFERED ? EVAL_BODY_AGAIN : SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        // An error means content was never built, so only the errors are written.
        if(hasErrors())
            reportErrors();
        else
            write(content.toString());
        localRelease();
        return EVAL_PAGE;
    }

    protected void localRelease()
    {
        super.localRelease();
        rows = -1;
        columns = -1;
        verticalRepeat = false;
        // The setters change this object in place, so a reused tag instance needs a fresh one with
        // no classes set.
        styleContext = new StyleContext();
        items = null;
        currentItem = null;
        content = null;
    }
}
