package com.bea.wlw.netui.tags.databinding.repeater;

/**
 * Repeater Footer implementation.
 */
public class RepeaterFooter extends RepeaterComponent
{
    /**
     * Simply returns the name of the repeater footer.
     * <p>
     * @return the name of the tag
     */
    public String getTagName()
    {
        return "RepeaterFooter";
    }

    /**
     * Determines whether the footer renders in the given state.
     * <p>
     * @param renderState the current renderstate to compare against
     * @return EVAL_BODY_BUFFERED in the FOOTER state, SKIP_BODY otherwise
     */
    public int renderStartTag(int renderState)
    {
        // Renders only on the FOOTER pass of the repeater, which happens at most once per use.
        if (renderState == Repeater.FOOTER)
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
     * Copies the rendered body to the repeater.
     * <p>
     * @return SKIP_BODY
     */
    public int doAfterBody()
    {
        // bodyContent is not null-checked here, unlike in RepeaterItem; this relies on the body
        // having been buffered.
        getRepeater().addContent(bodyContent.getString());

        // the body is rendered only once
        return SKIP_BODY;
    }

    /**
     * Tidy up memory resources.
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
