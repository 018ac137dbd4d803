package com.bea.wlw.netui.tags.databinding.repeater;

import com.bea.wlw.netui.tags.DataAccessProvider;
import com.bea.wlw.netui.tags.DataSourceTag;
import com.bea.wlw.netui.tags.databinding.repeater.pad.PadContext;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.exception.LocalizedUnsupportedOperationException;
import com.bea.wlw.netui.util.iterator.IteratorFactory;
import com.bea.wlw.netui.util.iterator.IteratorFactoryException;
import com.bea.wlw.netui.util.logging.Logger;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * This tag is intended to simplify the looping over data providers and provide nice
 * processing of the heterogeneously structured items it contains. What this means
 * is that on a given iteration over a <tt>data provider</tt> this tag will render at
 * most one of its nested elements.
 * Please review {@link RepeaterHeader}, {@link RepeaterItem} and {@link RepeaterFooter}
 * for detailed explanations of the structure nested within this repeater.
 */
public class Repeater extends DataSourceTag implements DataAccessProvider {

    private static final Debug debug = Debug.getInstance(loadClass("com.bea.wlw.netui.tags.databinding.repeater.Repeater"));
    private static final Logger logger = Logger.getInstance(loadClass("com.bea.wlw.netui.tags.databinding.repeater.Repeater"));

    //
    // Render states
    //
    public static final int INIT   = 0;
    /**
     * The render states are ordered, and registerChildTag compares against HEADER with "<", so new
     * states must keep this numeric order.
     */
    public static final int HEADER = 1;
    public static final int ITEM   = 2;
    public static final int FOOTER = 3;
    public static final int END    = 4;
    


    //
    // Flags recording which child tags are present
    //
    private static final int HAVE_NOTHING   = 0x00000000;
    /**
     * Each flag uses its own hex digit, so they combine with "|" without overlap; any set flag
     * makes "have" greater than zero.
     */
    private static final int HAVE_HEADER    = 0x00000001;
    private static final int HAVE_ITEM      = 0x00000010;
    private static final int HAVE_FOOTER    = 0x00000100;

    //
    // Convenience method
    //
    public String getTagName()
    {
        return "Repeater";
    }

    //
    // Instance variables
    //

    // The flags indicating which child tags are present
    private int have = HAVE_NOTHING;

    // The default text to use
    private String defaultText = null;

    // The iteration variables
    private int currentIndex = -1;
    private Object currentItem = null;
    private Iterator iterator = null;

    // The padding context, if any
    private PadContext padContext = null;

    // This indicates the current render state for the repeater.
    // It defaults to INIT, the start state, and is advanced through
    // HEADER, ITEM, FOOTER and END in doAfterBody.
    private int renderState = INIT;

    // The internal content buffer
    private ChunkStringBuffer contentBuffer = null;

    // Flag indicating that the repeater should ignore null data values
    // in the item iteration.
    private boolean ignoreNulls = false;

    // This integer will be incremented each time the body has been rendered.
    // This is used to implement the padding features.
    private int renderedItems = 0;

    //
    // Access methods
    //
    public boolean getIgnoreNulls()
    {
        return ignoreNulls;
    }

    public void setIgnoreNulls(boolean ignoreNulls)
    {
        this.ignoreNulls = ignoreNulls;
    }


    
    /**
     * Set the pad context that limits the number of items rendered.
     * Only the first context set is kept.
     * <p>
     * @param padContext the context
     */
    public void setPadContext(PadContext padContext)
    {
        // do not allow this to be set multiple times
        if (this.padContext == null) {
            this.padContext = padContext;
        }
        if (debug.ON) debug.out("Repeater padContext = " + padContext);
    }

    /**
     * Gets the default text (to be displayed when the repeater has
     * no data to render).
     * <p>
     * @return default text to display
     */
    public String getDefaultText()
    {
        return defaultText;
    }

    /**
     * Sets the default text (to be displayed when the repeater has
     * no data to render).
     * <p>
     * @param defaultText the default text
     */
    public void setDefaultText(String defaultText)
    {
        this.defaultText = defaultText;
    }

    /**
     * Gets the current index (the index of the item that we're rendering).
     * <p>
     * @return current index
     */
    public int getCurrentIndex()
    {
        return currentIndex;
    }

    /**
     * Gets the current item (the item that we are rendering).
     * <p>
     * @return current item
     */
    public Object getCurrentItem()
    {
        return currentItem;
    }

    //
    // DataAccessProvider methods
    //
    /**
     * getCurrentMetadata is not supported by the Repeater.
     * <p>
     * @return never returns
     * @throws LocalizedUnsupportedOperationException always
     */
    public Object getCurrentMetadata()
    {
        LocalizedUnsupportedOperationException uoe =
                new LocalizedUnsupportedOperationException("The " + this.getTagName() + "does not export metadata for its iterated items.");
        uoe.setLocalizedMessage(
            Bundle.getErrorString("Tags_DataAccessProvider_metadataUnsupported", new Object[] { this.getTagName() }));
        throw uoe;
    }

    /**
     * Finds the nearest enclosing DataAccessProvider, if any.
     * <p>
     * @return the provider parent
     */
    public DataAccessProvider getProviderParent()
    {
        return (DataAccessProvider) findAncestorWithClass(this, dataAccessProviderClass == null ? (Repeater.dataAccessProviderClass = loadClass("com.bea.wlw.netui.tags.DataAccessProvider")) : Repeater.dataAccessProviderClass);
    }

    /**
     * Get the current render state for this repeater. This will be one of
     * {@link #INIT}, {@link #HEADER}, {@link #ITEM}, {@link #FOOTER} and {@link #END}.
     * <p>
     * @return the current render state
     */
    public int getRenderState()
    {
        return renderState;
    }
        
    /**
     * Adds some new content to the repeater. This is intended to be called
     * by the children of the Repeater to add the content from their output.
     * This output will be added to the target page at the end of the
     * Repeater tag.
     * <p>
     * @param content the content to add to the result accumulation
     */
    public void addContent(String content)
    {
        // The buffer is created lazily and sized from the first content: 5 times its length, or
        // 1024 when it is null. For example, 200 characters give an initial size of 1000.
        if (contentBuffer == null)
        {
            int size = (content==null) 
                ? 1024 
                : 5*content.length();
            contentBuffer = new ChunkStringBuffer(size);
        }
        
        contentBuffer.append(content);
    }

    /**
     * Internal method to register child tags of the Repeater.
     * In this method the child type is examined. Is it a RepeaterHeader,
     * a RepeaterItem or a RepeaterFooter? The correct HAVE flag will be
     * set and later used to determine which children can be expected to
     * be invoked.
     * <p>
     * @param repeaterComponent the child tag
     */
    public void registerChildTag(RepeaterComponent repeaterComponent)
    {
        // register sub-tags
        if ( (renderState < HEADER) &&
             (repeaterComponent instanceof RepeaterHeader) )
        {
            have |= HAVE_HEADER;
        }
        else if (repeaterComponent instanceof RepeaterFooter)
        {
            have |= HAVE_FOOTER;
        }
        else if ( repeaterComponent instanceof RepeaterItem)
        {
            have |= HAVE_ITEM;
        }
    }

    /**
     * The start tag handling will set up the iterator for iterating over the
     * repeater items. If the Repeater has no items then it will not invoke the
     * nested content to render. Note that if the Repeater has nested items
     * then the doAfterBody (and in turn the doEndTag) must be invoked.
     *
     * @exception JspException if the data source cannot be iterated and
     *            the error is not being swallowed.
     */
    public int doStartTag() throws JspException
    {
        Object source = null;

        // A tag with no data source leaves source null and takes the empty path, which writes the
        // default text.
        if (getDataSource() != null) 
        {
            source = evaluateDataSource();
        }
        
        if (debug.ON) debug.out("dataSource: " + this.getDataSource());

        // Evaluating the data source may register errors; in that case nothing is iterated or
        // buffered, and doEndTag reports the errors.
        if (hasErrors())
        {
            return Tag.SKIP_BODY;
        }

        // initialize for first execution
        renderState = INIT;

        // assume no items in repeater
        boolean empty = false;

        // attempt to create an iterator
        if (source != null)
        {
            try
            {
                iterator = IteratorFactory.makeIterator(source);

                // defend against poorly behaved objects
                if (iterator == null)
                {
                    // log warning
                    String msg = Bundle.getString("Tags_Repeater_nullIterator");

                    logger.warn(msg);

                    // pick up empty iterator
                    iterator = IteratorFactory.EMPTY_ITERATOR;
                }
            }
            catch (IteratorFactoryException ife)
            {
                // registerTagError returns null when errors are being swallowed. Only a non-null
                // message is thrown; otherwise the tag carries on with a null iterator.
                String msg = Bundle.getString("Tags_Iteration_Error", new Object[] { ife.getTypeName() });

                msg = registerTagError(msg);

                // do we throw the exception
                if (msg != null)
                {
                    throw new JspException(msg);
                }
                else
                {
                    // the client must be swallowing the exceptions
                }
            }

            // dont continue if there are errors
            if (hasErrors())
            {
                return Tag.SKIP_BODY;
            }

            // determine if we have any for real
            if (iterator != null && iterator.hasNext())
            {
                // The first item is consumed here, before any body runs, so the HEADER and ITEM
                // states start with currentItem already set to index 0.
                currentIndex = 0;
                currentItem = iterator.next();

                //
                // if we are not told to ignore nulls, then this body should be rendered
                // otherwise, we need to keep moving till we get to a non-null data
                // value.
                //
                if (ignoreNulls == false || currentItem != null)
                {
                    return EVAL_BODY_BUFFERED;
                }
                else // roll forward to the next non-null value
                {
                    // The body is evaluated even if no non-null item is found. In structured mode,
                    // the HEADER state then sees currentItem null and goes straight to padding and
                    // the footer.
                    moveToNonNullItem();
                    return EVAL_BODY_BUFFERED;
                }
            }
            // check and see if we have empty iterator...
            else if (iterator == null || iterator.hasNext() == false)
            {
                // no items, skip body
                empty = true;
            }
        }
        else
        {
            empty = true;
        }

        //
        // If this point has been reached, then we are going to copy any
        // default values (if they exist) to the tag content buffer.
        // Do not mess with the iterator.
        //
        if (empty)
        {
            // add some content based on the default text
            if (defaultText != null)
            {
                addContent(defaultText);
            }
            
            return Tag.SKIP_BODY;
        }

        return EVAL_BODY_BUFFERED;
    }

    /**
     * This method provides the handling for a repeat of the repeater body.
     * A check is made for errors and if so then the repeater will no longer
     * continue to iterate over the nested body.
     * <p>
     * If no children are nested within this repeater, then the body of the
     * repeater is rendered, copied to the repeater output, and the repeater
     * is free to iterate over the items. If children are present, though,
     * then complex handling is needed. Please consult {@link Repeater#renderStructured}
     * for the details about that processing.
     *
     * @return Tag.SKIP_BODY or Tag.EVAL_BODY_AGAIN
     */
    public int doAfterBody()
    {
        if (hasErrors())
        {
            return Tag.SKIP_BODY;
        }

        // Child tags are registered during the first body evaluation, so this check depends on
        // prepare() having run in the children before doAfterBody is called.
        boolean kids = (have > 0);

        if (debug.ON) debug.out("kids: " + kids + "\nrenderState: " + renderStateToString(renderState));

        //
        // If there are children nested in the repeater, the structured
        // rendering decides which of them renders next.
        //
        if (kids)
        {
            return renderStructured();
        }

        //
        // If this point is reached then this doAfterBody is in response to a
        // tag with no nested children. We need to copy in the content and continue
        // iterating if there are still items left.
        //
        if (iterator != null)
        {
            // dont assume the presence of the body content
            if (bodyContent != null)
            {
                addContent(bodyContent.getString());
                bodyContent.clearBody();
            }

            if (iterator.hasNext())
            {
                currentIndex++;
                currentItem = iterator.next();

                //
                // if we are not told to ignore nulls, then this body should be rendered
                // otherwise, we need to keep moving till we get to a non-null data
                // value.
                //
                if (ignoreNulls == false || currentItem != null)
                {
                    return EVAL_BODY_BUFFERED;
                }
                else // roll forward to the next non-null value
                {
                    // moveToNonNullItem leaves currentItem null only when the iterator is
                    // exhausted, and then the loop stops.
                    moveToNonNullItem();

                    if (currentItem != null)
                    {
                        return EVAL_BODY_BUFFERED;
                    }
                    else
                    {
                        return SKIP_BODY;
                    }
                }
            }
            else
            {
                return SKIP_BODY;
            }
        }
        else
        {
            return SKIP_BODY;
        }
    }

    /**
     * When the repeater tag has been completely run, a check is made on the
     * response and if any errors are present then they are pushed to the page
     * otherwise, the repeater output is copied to the page's buffer.
     * The rest of the page is then evaluated.
     *
     * @exception JspException if reporting the errors fails
     */
    public int doEndTag() throws JspException
    {
        // On error, all accumulated content is discarded and only the errors are written.
        if (hasErrors())
        {
            reportErrors();
        }
        else
        {
            // dont assume the content
            if (contentBuffer != null)
            {
                try
                {
                    pageContext.getOut().write(contentBuffer.toString());
                }
                catch (IOException io)
                {
                    // The message built here is not written anywhere, so a write failure does not
                    // stop the page.
                    Bundle.getErrorString("Tags_Repeater_writeBodyContentError", new Object[] { io });
                }
            }
        }

        localRelease();

        return Tag.EVAL_PAGE;
    }

    /**
     * All the instance variables for the repeater are reset so they may
     * be re-used for another render iteration.
     */
    protected void localRelease()
    {
        // Every per-use field is reset because the container may pool and reuse this tag instance;
        // stale padContext or flags would otherwise carry over.
        super.localRelease();

        if (bodyContent != null)
        {
            bodyContent.clearBody();
        }

        currentItem = null;
        currentIndex = -1;
        iterator = null;
        defaultText = null;

        renderState = INIT;
        have = HAVE_NOTHING;

        contentBuffer = null;

        // reset padcontext
        padContext = null;
        
        // reset ignoreNulls flag
        ignoreNulls = false;
        
        // reset rendered items count
        renderedItems = 0;
    }

    /**
     * This method deals with 'structured render' where the nested children
     * decide by the render state whether they render on this pass of the body.
     * <p>
     * INIT : Move to HEADER so that a header, if present, renders next.
     * HEADER : Move to ITEM, unless the pad maximum is already reached or no
     *          non-null item exists; then pad and move to FOOTER.
     * ITEM : Advance to the next item. When no more items are to be rendered,
     *        pad up to the minimum and move to FOOTER.
     * FOOTER: Move to END and stop iterating.
     * END: Simply return SKIP_BODY and stop work.
     *
     * @return either Tag.SKIP_BODY or Tag.EVAL_BODY_AGAIN
     */
    private int renderStructured()
    {
        // This debug output uses currentIndex, while the decisions below use renderedItems.
        if (debug.ON)
        {
            if (padContext != null)
            {
                debug.out("\n"
                        + "currentIndex: " + currentIndex + "\n"
                        + "checkMaxRepeat: " + padContext.checkMaxRepeat(currentIndex) + "\n"
                        + "checkMinRepeat: " + padContext.checkMinRepeat(currentIndex) + "\n");
            }    
        }

        //
        // initial state, the header renders next
        //
        if (renderState == INIT)
        {
            renderState = HEADER;
            return EVAL_BODY_BUFFERED;
        }
        //
        // the header has been rendered; move on to the items unless the
        // pad maximum is already reached or there are no non-null items
        //
        else if (renderState == HEADER)
        {
            // The HEADER state is entered right after doStartTag has set the first item at index
            // 0, with nothing yet rendered.
            assert(currentIndex == 0);
            assert(renderedItems == 0);

            // stop before any items if the maximum has already been reached
            if (padContext != null && padContext.checkMaxRepeat(renderedItems))
            {
                // Since we are past our max render, skip to the end.
                renderState = FOOTER;
                return EVAL_BODY_BUFFERED;
            }
            
            // check for skip-nulls handling
            if (currentItem == null && ignoreNulls)
            {
                moveToNonNullItem();

                // if we have no more items, pad and go to the footer
                if (currentItem == null)
                {
                    // set min/max pad
                    doPadding();
                    
                    // fall through to footer
                    renderState = FOOTER;
                }
                else // ok, we found a non-null item, so render it
                {
                    renderState = ITEM;
                }
            }
            else
            {
                renderState = ITEM;
            }

            return EVAL_BODY_BUFFERED;
        }
        //
        // if we are in the item state, then we proceed to render items until
        // we have no more items.
        // If we have no more items, then we render at least the min pad and
        // then go to the footer stage.
        // 
        else if (renderState == ITEM)
        {
            // Counts the item body that has just been rendered. The max and min checks take this
            // count, not currentIndex, which also advances past skipped nulls.
            renderedItems++;
            
            if (debug.ON)
            {
                if (padContext != null)
                {
                    debug.out("\n"
                            + "currentIndex: " + currentIndex + "\n"
                            + "checkMaxRepeat: " + padContext.checkMaxRepeat(currentIndex) + "\n"
                            + "checkMinRepeat: " + padContext.checkMinRepeat(currentIndex) + "\n");
                }    
            }
            //
            // continue while items remain and the pad maximum has not been reached
            //
            if (iterator.hasNext() && ((padContext == null) || (padContext != null && !padContext.checkMaxRepeat(renderedItems))))
            {
                currentIndex++;
                currentItem = iterator.next();

                //
                // if we are not told to ignore nulls, then this body should be rendered
                // otherwise, we need to keep moving till we get to a non-null data
                // value.
                //
                if (ignoreNulls == false || currentItem != null)
                {
                    return EVAL_BODY_BUFFERED;
                }
                else // roll forward to the next non-null value
                {
                    moveToNonNullItem();
                    
                    // if nonull data could be found, repeat items
                    if (currentItem != null)
                    {
                        return EVAL_BODY_BUFFERED;
                    }
                    else // no more data, pad if needed
                    {
                        doPadding();
                        
                        renderState = FOOTER;
                        
                        return EVAL_BODY_BUFFERED;
                    }
                }
            }
            else
            {
                //
                // we are done with the "looping" render approach so lets fix
                // up the padding properties and move on.
                //
                doPadding();
                
                renderState = FOOTER;
                return EVAL_BODY_BUFFERED;
            }
        }
        //
        // the footer has been rendered; rendering is done
        //
        else if (renderState == FOOTER)
        {
            // The footer body has already been evaluated on the pass that left FOOTER set. Going
            // to END stops the loop.
            renderState = END;
            return SKIP_BODY;
        }

        //
        // If this point has been reached, then the flow reached an improper state
        //
        return SKIP_BODY;
    }

    /**
     * Internal method used because there is no reason
     * to duplicate this code over and over.
     */
    private final void moveToNonNullItem()
    {
        assert (this.iterator != null);
        assert (this.currentItem == null);
        
        // move till we find a non-null
        while (iterator.hasNext() && currentItem == null)
        {
            currentIndex++;
            currentItem = iterator.next();
        }
    }
    
    private final void doPadding()
    {
        //
        // if we have a pad context and the minimum has not been reached,
        // add pad text until it is
        //
        if (padContext != null && (!padContext.checkMinRepeat(renderedItems)))
        {
            currentItem = null;

            for (int i = renderedItems; !padContext.checkMinRepeat(i); i++)
            {
                this.currentIndex++;

                // add this as padded content to the repeater
                this.addContent(padContext.getPadText());
            }
        }
    }
    
    private String renderStateToString(int state)
    {
        if (state == INIT) return "INIT";
        else if (state == HEADER) return "HEADER";
        else if (state == ITEM) return "ITEM";
        else if (state == FOOTER) return "FOOTER";
        else if (state == END) return "END";
        else return "INVALID STATE";
    }
/**
 * Cached Class for DataAccessProvider, loaded on first use by getProviderParent.
 */
static Class dataAccessProviderClass;

/**
 * Turns a missing class into a NoClassDefFoundError that keeps the original exception as its
 * cause.
 */
static Class loadClass(String className) {
        Class cl = null;
        try {
            cl = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
        return cl;
    }
}
