package com.bea.wlw.netui.tags.databinding.repeater;

import com.bea.wlw.netui.tags.databinding.base.StructuredBaseTag;
import com.bea.wlw.netui.util.debug.Debug;

import javax.servlet.jsp.JspException;

/**
 * The RepeaterComponent provides the mechanism of handling
 * nesting for the tags within a {@link Repeater}. This class is a root
 * for all of the tags that could exist within a repeater. By holding
 * an implementation like this, any new tags for the repeater can
 * extend this and new behavior introduced.
 * <p>
 * In short, new tags nested within the repeater should extend this class.
 */
public abstract class RepeaterComponent extends StructuredBaseTag {

    protected static final Debug debug = Debug.getInstance(loadClass("com.bea.wlw.netui.tags.databinding.repeater.RepeaterComponent"));
    
    //
    // Instance variables
    //
    private Repeater repeater = null;

    //
    // Base Implementation methods
    //
    public int doAfterBody() throws JspException
    {
        return SKIP_BODY;
    }

    /**
     * In addition to the base class behavior, repeater
     * child members set the internal repeater to null.
     */
    protected void localRelease()
    {
        super.localRelease();
        
        repeater = null;
    }

    /**
     * The end tag does nothing for any state; the whole page is always evaluated after a
     * component.
     */
    protected int renderEndTag(int renderState) throws JspException
    {
        return EVAL_PAGE;
    }

    //
    // Protected methods
    //
    /**
     * Provides final access to the repeater for the sub-tags.
     * <p>
     * @return the repeater parent
     */
    final protected Repeater getRepeater()
    {
        return repeater;
    }
    
    protected void prepare()
    {
        // set the cached repeater
        repeater  = (Repeater)getParent();

        // register with the parent
        repeater.registerChildTag(this);
    }


    /**
     * The container type that StructuredBaseTag checks against; it is cached after the first
     * lookup.
     */
    protected Class getValidContainerType()
    {
        return repeaterClass == null ? (repeaterClass = loadClass("com.bea.wlw.netui.tags.databinding.repeater.Repeater")) : repeaterClass;
    }

    /**
     * Method needed for the StructuredBaseTag to work. This needs to be implemented
     * for the decision process of determining which rendering to use.
     * <p>
     * @return the current render state for this tag.
     */
    protected int getCurrentRenderState()
    {
        // get the state from the repeater
        return repeater.getRenderState();
    }
static Class repeaterClass;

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
