/*
 * Base class for data-binding tags that must sit inside a particular container tag and that render
 * in two halves. doStartTag checks the immediate parent against getValidContainerType, calls
 * prepare and checks attributes. It then asks the subclass for its render state and renders the
 * start. doEndTag renders the end from the state reported at that time. Errors found along the way
 * are either reported through reportErrors or, when registerTagError returns a message, thrown as
 * a JspException. Content collected with addContent lives until localRelease, which runs at the
 * end of every doEndTag.
 */
package com.bea.wlw.netui.tags.databinding.base;

import com.bea.wlw.netui.tags.AbstractBaseTag;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.logging.Logger;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public abstract class StructuredBaseTag extends AbstractBaseTag
{
    private static final Debug debug = Debug.getInstance(StructuredBaseTag.class);
    private static final Logger logger = Logger.getInstance(StructuredBaseTag.class);
    protected static final String EMPTY_STRING = "";

    /**
     * Created on the first addContent, so a tag that never receives content keeps null, and
     * getContent then returns null rather than an empty string.
     */
    private ChunkStringBuffer contentBuffer = null;
    
    
    public void addContent(final String content)
    {
        if (contentBuffer == null)
        {
            contentBuffer = new ChunkStringBuffer(512);        
        }

        contentBuffer.append(content);
    }

    public String getContent()
    {
        if (contentBuffer != null)
        {
            return contentBuffer.toString();
        }
        
        return null;
    }

    
    public int doStartTag() throws JspException
    {
        if (debug.ON)
            debug.here();
        
        // Stays SKIP_BODY unless renderStartTag completes, so every error path skips the body.
        int ret = SKIP_BODY;

        try
        {
            verifyStructure();
            if (debug.ON)
                debug.out("verifyStructure: hasErrors=" 
                          + hasErrors());
            if (hasErrors())
            {
                reportErrors();
                return SKIP_BODY;
            }

            // Runs only after the structure check passes and before verifyAttributes, so
            // verifyAttributes sees any state that prepare sets.
            prepare();

            verifyAttributes();
            if (debug.ON)
                debug.out("verifyAttributes: hasErrors=" 
                          + hasErrors());
            if (hasErrors())
            {
                reportErrors();
                return SKIP_BODY;
            }

            final int state = getCurrentRenderState();
                    
            ret = renderStartTag(state);
        }
        catch (Exception e)
        {
            if (logger.isWarnEnabled())
            {
                String logMsg = "An exception occurred when rendering the startTag of the tag" 
                    + " \"" + getTagName() + "\" because: " + e;
                logger.warn(logMsg, e);
            }
            String msg = Bundle.getString("Tags_StructuredBaseTag_startTagError", new Object[] {getTagName(), e});
            // When registerTagError returns null, the tag calls reportErrors and returns
            // SKIP_BODY; otherwise the returned message is thrown as a JspException.
            msg = registerTagError(msg);
            if (msg == null)
            {
                reportErrors();
            }
            else
            {
                throw new JspException(msg);
            }
        }

        return ret;
    }
    
    public int doEndTag() throws JspException
    {
        // A tag that hit errors in doStartTag skips rendering its end, but still releases its
        // state and lets the rest of the page run.
        if (hasErrors())
        {
            localRelease();
            return EVAL_PAGE;
        }
        
        int ret = EVAL_PAGE;

        try
        {
            // The state is read again here rather than carried over from doStartTag, so the
            // subclass must report the right state at end time.
            final int state = getCurrentRenderState();
            ret = renderEndTag(state);
        }
        catch (Exception e)
        {
        	if (logger.isErrorEnabled())
        	{
	            String logMsg = "An exception occurred when rendering the closing tag of the tag" 
		                    + " \"" + getTagName() + "\" because: " + e.toString();
		        logger.error(logMsg);
        	}

        	String msg = Bundle.getString("Tags_StructuredBaseTag_endTagError", new Object[] {getTagName(), e.toString()});
            msg = registerTagError(msg);
            if (msg != null)
            {
                // The tag is released before throwing, so its buffer is not left filled on the
                // exception path.
                localRelease();
                throw new JspException(msg);
            }

            reportErrors();
            ret = EVAL_PAGE;
        }

        //reset the state for the next invocation
        localRelease();
                
        return ret;        
    }

    /**
     * Clears the content buffer after the base release, so a reused tag instance starts its next
     * use with no content.
     */
    protected void localRelease()
    {
        super.localRelease();
        contentBuffer = null;
    }

    /**
     * Subclasses supply the render state passed to both render methods and the container type that
     * verifyStructure enforces; a null container type turns the check off.
     */
    protected abstract int getCurrentRenderState();
    protected abstract int renderStartTag(final int renderState) throws JspException;
    protected abstract int renderEndTag(final int renderState) throws JspException;
    protected abstract Class getValidContainerType();
    
    protected void prepare()
    {
    }
    
    protected void verifyAttributes() throws JspException
    {
    }
    
    protected final void verifyStructure() throws JspException
    {
        final Tag parent = getParent();
        final Class validContainer = getValidContainerType();

        // Only the immediate parent is checked, and the null test comes first so getClass is never
        // called on a null parent. For example, with a container type X, a parent that is X or a
        // subclass of X passes, and any other parent fails.
        if (validContainer != null && parent == null ||
            validContainer != null && !validContainer.isAssignableFrom(parent.getClass()))
        {
            if (logger.isErrorEnabled())
            {
                String logMsg = "A tag of type \""
                    + this.getClass().getName()
                    + "\" must be nested within a tag of type \"" 
                    + getValidContainerType().getName() + "\"";

                logger.error(logMsg);
            }

            String jspError = Bundle.getString("Tags_StructuredBaseTag_invalidParent",
                                               new Object[] {this.getClass().getName(),
                                                             getValidContainerType().getName()});
            jspError = registerTagError(jspError);
            if (jspError != null)
            {
                throw new JspException(jspError);
            }
        }
    }
}
