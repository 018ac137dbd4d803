package com.bea.wlw.netui.tags.databinding.repeater;

/**
 * Repeater Header implementation. The body of this tag
 * will be rendered by the hosting Repeater when the Repeater
 * wishes this header to be put into content.
 */
public class RepeaterHeader extends RepeaterComponent
{

    /**
     * Simply returns the name of the repeater header.
     * <p>
     * @return the name of the repeater header.
     */
    public String getTagName()
    {
        return "RepeaterHeader";
    }

    /**
     * Override of the StructuredBaseTag method used to determine
     * if the rendering step of a tag should occur or not.
     * <p>
     * @param renderState the state of rendering
     * @return EVAL_BODY_BUFFERED in the HEADER state, SKIP_BODY otherwise
     */
    public int renderStartTag(int renderState)
    {
        // The header body is evaluated only on the HEADER pass, the first one after INIT.
        if (renderState == Repeater.HEADER)
        {
            return EVAL_BODY_BUFFERED;
        }
        else
        {
            // dont continue
            return SKIP_BODY;
        }
    }

    /**
     * In this method the body rendered by the children of this tag
     * is transfer to the repeater.
     * <p>
     * @return SKIP_BODY by default
     */
    public int doAfterBody()
    {
        // The header output goes into the repeater buffer, so it appears in order before any item
        // content.
        getRepeater().addContent(bodyContent.getString());

        // the body is rendered only once
        return SKIP_BODY;
    }

    /**
     * Release the memory associated with this instance.
     */
    protected void localRelease()
    {
        super.localRelease();

        // tidy up
        if (bodyContent != null)
        {
            bodyContent.clearBody();
        }
    }
}
