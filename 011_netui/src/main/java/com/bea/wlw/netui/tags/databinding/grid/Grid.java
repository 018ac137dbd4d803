package com.bea.wlw.netui.tags.databinding.grid;

import com.bea.wlw.netui.tags.AbstractPageError;
import com.bea.wlw.netui.tags.DataAccessProvider;
import com.bea.wlw.netui.tags.DataSourceTag;
import com.bea.wlw.netui.tags.ErrorReporter;
import com.bea.wlw.netui.tags.EvalErrorInfo;
import com.bea.wlw.netui.tags.TagErrorInfo;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContextException;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContextFactory;
import com.bea.wlw.netui.tags.databinding.grid.style.GridStyleContext;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.exception.LocalizedUnsupportedOperationException;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

/**
 * Databinding tag that serves as the context for other Grid tags, such as
 * {@link Columns}.
 */
public class Grid extends DataSourceTag implements DataAccessProvider, ErrorReporter
{

    private static final Debug debug = Debug.getInstance(Grid.gridClass == null ? (Grid.gridClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.Grid")) : Grid.gridClass);
    /**
     * States run in the order INIT, HEAD_PAGER, HEADER, ROWS, FOOTER, FOOT_PAGER, END. START means
     * the tag is outside a start/end pair. Child tags read the state through getRenderState to
     * decide what to render.
     */
    public static final int START = -1;
    public static final int INIT = 0;
    public static final int HEAD_PAGER = 1;
    public static final int HEADER = 2;
    public static final int ROWS = 3;
    public static final int FOOTER = 4;
    public static final int FOOT_PAGER = 5;
    public static final int END = 6;

    /**
     * Holds the name, data source, data context, style and image root. It is replaced on release,
     * so none of these carry over to a reused instance.
     */
    private GridContext gridContext = new GridContext();
    private ChunkStringBuffer contentBuffer = null;
    private int currentState = START;
    private boolean autoRender = false;
    private String imageRoot = null;
    private ArrayList localErrors = null;
    static Class gridClass;
    static Class dataAccessProviderClass;

    /**
     * Sets the image root on the grid context.
     *
     * @param imageRoot the image root
     */
    public void setImageRoot(String imageRoot) {
        gridContext.setImageRoot(imageRoot);
    }

    /**
     * Gets the image root from the grid context.
     *
     * @return the image root
     */
    public String getImageRoot() {
        return gridContext.getImageRoot();
    }

    /**
     * Gets the tag name associated with this Grid class.
     *
     * @return the name of the grid tag
     */
    public String getTagName() {
        return "Grid";
    }

    /**
     * Gets the databinding DataContext associated with the block of data
     * this Grid tag contains.
     *
     * @return the data binding DataContext for this Grid
     */
    public final DataContext getDataContext() {
        return gridContext.getDataContext();
    }

    /**
     * Gets the GridContext for the Grid tag instance.
     *
     * @return the grid context for this Grid
     */
    public final GridContext getGridContext() {
        return gridContext;
    }

    /**
     * Adds output HTML content to the tag's buffered content.
     *
     * @param content Content to buffer and display to the user
     */
    public final void addContent(String content) {
        if (contentBuffer == null) {
            // The first call sizes the buffer at five times the length of the first content, or at
            // 1024 if that content is null. For example, 200 characters give a size of 1000.
            int size = (content != null)
                        ? 5 * content.length()
                        : 1024;
            contentBuffer = new ChunkStringBuffer(size);
        }
        contentBuffer.append(content);
    }

    /**
     * Gets the buffered content.
     *
     * @return the content on the buffer
     */
    public final String getContent() {
        if (contentBuffer == null) {
            return null;
        } else {
            return contentBuffer.toString();
        }
    }

    /**
     * Sets the name for the Grid tag. The value is evaluated as an expression.
     *
     * @param name the name for this Grid tag instance
     */
    public void setName(String name) {
        // The name is evaluated as an expression. If evaluation records an error, the context
        // keeps its previous name.
        String localName = (String) evaluateExpression(name, "name");
        if (hasErrors()) {
            return;
        }
        gridContext.setName(localName);
    }

    /**
     * Gets the name for the Grid tag.
     *
     * @return the name for this Grid tag instance
     */
    public String getName() {
        return gridContext.getName();
    }

    /**
     * Sets whether the Grid tag automatically renders the block of data,
     * including header and footer information, without iterating on a continually
     * repeated block of data.
     *
     * @param autoRender the appearance of the block of data
     */
    public void setAutoRender(boolean autoRender) {
        this.autoRender = autoRender;
    }

    /**
     * Gets whether the Grid tag is set to automatically render the block of data,
     * including header and footer information, without iterating on a continually
     * repeated block of data.
     *
     * @return returns true if this Grid's values are set to be automatically rendered;
     * otherwise false
     */
    public boolean getAutoRender() {
        return autoRender;
    }

    /**
     * Gets the state of the rendering process for the Grid tag.
     *
     * @return the render state of data processing
     */
    public int getRenderState() {
        return this.currentState;
    }

    /**
     * Sets the grid style for the tag.
     *
     * @param gridStyle the style for the Grid
     */
    public void setGridStyle(GridStyleContext gridStyle) {
        gridContext.setGridStyle(gridStyle);
    }

    /**
     * Processes the start tag.
     *
     * @return a flag that specifies whether the body is evaluated
     * @throws JspException the exception thrown when the tag cannot be processed
     */
    @Override
	public int doStartTag() throws JspException
    {

        if (hasErrors()) {
            return SKIP_BODY;
        }

        gridContext.setDataSource(qualifyAttribute(getDataSource()));

        // When there is no data source, no data context is created here.
        if (gridContext.getDataSource() != null) {

            Object dataObject = evaluateDataSource();
            if (debug.ON) {
                debug.out("name: " + getDataSource());
                debug.out("dataSource type: " + ((dataObject != null) ? dataObject.getClass().getName() : "null"));
            }

            // Evaluation errors are recorded rather than thrown. The body is then skipped, and
            // doEndTag reports the errors.
            if (hasErrors()) {
                if (debug.ON) {
                    debug.out("Reporting Errors from Grid with data source: " + gridContext.getDataSource());
                }
                return SKIP_BODY;
            }

            try {

                gridContext.setDataContext(
                        DataContextFactory.createDataContext(dataObject));

            } catch (DataContextException dce) {


                String msg = null;
                if(dataObject == null)
                    msg = Bundle.getErrorString("Tags_Grid_DataContextException_null", new Object[] {dce.getMessage()});
                else
                    msg = Bundle.getErrorString("Tags_Grid_DataContextException", new Object[] {dataObject.getClass().getName(), dce.getMessage()});

                // When registerTagError returns null the body is skipped; otherwise the message is
                // thrown as a JspException.
                msg = registerTagError(msg);
                if (msg == null) {
                    return SKIP_BODY;
                }
                throw new JspException(msg);
            }
        }
        
        currentState = INIT;

        return EVAL_BODY_BUFFERED;

    }

    /**
     * Executes immediately after this tag instance's body is evaluated.
     *
     * @return an internal flag that specifies processing state
     */
    @Override
	public int doAfterBody() {
        if(debug.ON) {
            debug.here();
            debug.out("grid render state: " + stateToString(currentState));
            debug.out("gridStyle: " + gridContext.getGridStyle());
            debug.out("hasErrors: " + hasErrors());
        }

        if(hasErrors()) {
            return SKIP_BODY;
        }

        // The body just evaluated belongs to the state being left, so it is appended before the
        // state advances. Clearing it stops the next pass from repeating it.
        addContent(bodyContent.getString());
        bodyContent.clearBody();

        // The first pass (INIT) only asks for another body evaluation, which serves the head
        // pager.
        if(currentState == INIT) {
            currentState = HEAD_PAGER;
            return EVAL_BODY_BUFFERED;
        }

        // Leaving the head pager opens the table. In auto-render mode, the header and all rows are
        // generated in this same call, and control falls through to the ROWS and FOOTER steps.
        if(currentState == HEAD_PAGER) {
            currentState = HEADER;
            addContent(renderTableStyle());
            if(!getAutoRender()) {
                return EVAL_BODY_BUFFERED;
            }
            addContent(DefaultGridRenderer.autoGenerateHeader(getGridContext()));
            currentState = ROWS;
        }

        // The iterator is advanced before the first row body is evaluated. With no data, control
        // falls through to ROWS, which moves straight on to FOOTER.
        if(currentState == HEADER) {
            currentState = ROWS;
            if(!getAutoRender() && getDataContext().hasNext()) {
                getDataContext().next();
                return EVAL_BODY_BUFFERED;
            }
        }

        // Each row pass advances to the next item. Once the items are exhausted, the body is
        // evaluated once more in the FOOTER state to produce the footer content.
        if(currentState == ROWS) {
            if(!getAutoRender()) {
                // if there's more data, stay in this state, and advance the internal iterator
                if(getDataContext().hasNext()) {
                    getDataContext().next();
                }
                else {
                    // otherwise, advance to the footer state
                    currentState = FOOTER;
                }
                return EVAL_BODY_BUFFERED;
            }
            addContent(DefaultGridRenderer.autoGenerateRows(getGridContext()));
            currentState = FOOTER;
        }

        // Without auto-render, the footer body's content was added at the top of this call, so
        // "</table>" follows it. With auto-render, "</table>" directly follows the generated rows.
        // One more pass then renders the foot pager.
        if(currentState == FOOTER) {
            addContent("</table>");
            currentState = FOOT_PAGER;
            // Don't terminate my evaluation
            return EVAL_BODY_BUFFERED;
        }
        else if(currentState == FOOT_PAGER) {
            currentState = END;
        }
        return SKIP_BODY;
    }

    /**
     * Executes immediately after the end Grid tag encountered by the JSP container.
     *
     * @return EVAL_PAGE
     * @throws JspException the exception thrown when the tag cannot be processed
     */
    @Override
	public int doEndTag() throws JspException
    {
        // Any recorded error replaces all of the buffered output with the error report.
        if (hasErrors()) {
            reportErrors();
        } else if(contentBuffer != null) {
            write(contentBuffer.toString());
        }
        localRelease();
        return EVAL_PAGE;
    }

    /**
     * Performs the Grid tag's local release operations.
     */
    @Override
	protected void localRelease() {
        super.localRelease();
        
        if(bodyContent != null) {
            bodyContent.clearBody(); // release the buffer
        }
        
        currentState = START;
        // A fresh context drops the previous name, data source, style and image root.
        gridContext = new GridContext();
        contentBuffer = null;
        autoRender = false;
        imageRoot = null;
        localErrors = null;
    }

    /**
     * Adds an error to the internal error array.
     *
     * @param ape the exception to add to the error list
     */
    public void addError(AbstractPageError ape) {
        if (debug.ON) {
            debug.out("Adding error: " + ape);
            if (ape instanceof TagErrorInfo)
            {
                debug.out("tei.message = " + ((TagErrorInfo) ape).message);
            }
            Thread.currentThread().dumpStack();
        }

        if (localErrors == null) {
            localErrors = new ArrayList();
        }

        localErrors.add(ape);
        // errorNo is the 1-based position in the list, so the first error gets 1.
        ape.errorNo = localErrors.size();
    }

    /**
     * Returns whether there are errors.
     *
     * @return the state of the error array
     */
    protected boolean hasErrors() {
        // The list is created only by addError, so a non-null list means at least one error was
        // recorded.
        return localErrors != null;
    }

    /**
     * DataBinding tag always return true.
     *
     * @return always true
     */

    @Override
	public boolean isReporting() {
        return true;
    }


    /**
     * Returns the errors registered on the Grid tag.
     *
     * @return a collection of the errors on the Grid tag
     */
    @Override
	public ArrayList returnErrors() {
        return localErrors;
    }

    /**
     * Returns a summary of error conditions for this Grid.
     *
     * @return a string marked up in HTML that summarizes the errors on this Grid
     */
    @Override
	protected String getErrorsReport() {
        if (debug.ON) {
            debug.here();
        }

        assert (localErrors != null);
        assert (localErrors.size() > 0);

        int cnt = localErrors.size();
        ChunkStringBuffer sb = new ChunkStringBuffer(512);

        String s = Bundle.getString("Tags_Grid_ErrorHeader", new Object[] {getName(), Integer.toString(cnt)});
        sb.append(s);
        // args is reused for every entry. A tag error sets only slots 0 to 2, leaving the later
        // slots as the previous entry left them.
        Object[] args = new Object[5];
        for (int i = 0; i < cnt; i++) {

            Object o = localErrors.get(i);
            if (o instanceof EvalErrorInfo) {

                EvalErrorInfo e = (EvalErrorInfo) o;
                assert (e != null);

                args[0] = e.tagType;
                args[1] = Bundle.getString("Expression_Error");
                args[2] = e.attr;
                args[3] = e.expression;
                args[4] = e.evalExcp.getMessage();
                s = Bundle.getString("Tags_Grid_ExpressionErrorItem", args);

            } else if (o instanceof TagErrorInfo) {

                TagErrorInfo e = (TagErrorInfo) o;
                assert (e != null);

                args[0] = e.tagType;
                args[1] = Bundle.getString("Tag_Error");
                args[2] = e.message;
                s = Bundle.getString("Tags_Grid_ErrorItem", args);

            }
            sb.append(s);
        }

        s = Bundle.getString("Tags_Grid_ErrorFooter");
        sb.append(s);
        return sb.toString();
    }

    /**
     * Returns the current index of the Grid.
     *
     * @return the current index value returned from the DataContext object
     */
    public int getCurrentIndex() {
        return getDataContext().getCurrentIndex();
    }

    /**
     * Returns the current item of the Grid.
     *
     * @return the current item value returned from the DataContext object
     */
    public Object getCurrentItem() {
        return getDataContext().getCurrentItem();
    }

    /**
     * Returns the data source associated with the Grid.
     *
     * @return the data source associated with the Grid
     */
    public String getDataSource() {
        return gridContext.getDataSource();
    }

    /**
     * Sets the data source property of the Grid.
     *
     * @param dataSource the data source associated with the Grid
     */
    public void setDataSource(String dataSource) {
        gridContext.setDataSource(dataSource);
    }

    /**
     * Metadata is not supported for the items iterated in the Grid.
     *
     * @return never returns; always throws
     */
    public Object getCurrentMetadata() {
        LocalizedUnsupportedOperationException uoe = new LocalizedUnsupportedOperationException(
                "The " + getTagName() + " does not export metadata for its iterated items.");
        uoe.setLocalizedMessage( Bundle.getErrorString("Tags_DataAccessProvider_metadataUnsupported", new Object[] {getTagName()}));
        throw uoe;
    }

    /**
     * Returns the provider parent for the Grid.
     *
     * @return the nearest enclosing {@link DataAccessProvider} of the Grid
     */
    public DataAccessProvider getProviderParent() {
        return (DataAccessProvider)
                findAncestorWithClass(this,
                    (dataAccessProviderClass == null ? (dataAccessProviderClass = loadClass("com.bea.wlw.netui.tags.DataAccessProvider")) : dataAccessProviderClass));
    }

    /**
     * Returns the HTML code to configure the table-level style.
     *
     * @return the string for the table style
     */
    private final String renderTableStyle() {

        GridStyleContext c = gridContext.getGridStyle();
        if (c != null) {
            ChunkStringBuffer buf = new ChunkStringBuffer("<table");
            buf.append(c.renderTableStyle());
            buf.append(">");
            return buf.toString();
        }
        return "<table>";

    }

    /**
     * Returns the name for the integer state constant.
     * This only exists for easier debugging.
     *
     * @param state the state to translate
     * @return a string for the state
     */
    private String stateToString(int state) {
        if (state == HEADER) {
            return "HEADER";
        } else if (state == ROWS) {
            return "ROWS";
        } else if (state == FOOTER) {
            return "FOOTER";
        } else if (state == INIT) {
            return "INIT";
        } else if (state == HEAD_PAGER) {
            return "HEAD_PAGER";
        } else if (state == FOOT_PAGER) {
            return "FOOT_PAGER";
        } else {
            return "START";
        }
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
