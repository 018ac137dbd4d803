package com.bea.wlw.netui.tags.databinding.repeater;

import com.bea.wlw.netui.tags.AbstractBaseTag;
import com.bea.wlw.netui.tags.databinding.repeater.choice.Choice;
import com.bea.wlw.netui.tags.databinding.repeater.choice.ChoiceMethod;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

/**
 * Repeater Item implementation.
 */
public class RepeaterItem extends RepeaterComponent {

    private static final Debug debug = Debug.getInstance(loadClass("com.bea.wlw.netui.tags.databinding.repeater.RepeaterItem"));

    /**
     * These internal states are separate from the repeater states. CHOOSE evaluates the body to
     * collect the choices, and RENDER evaluates it again to emit the selected choice.
     */
    public static final int CHOOSE = 1;
    public static final int RENDER = 2;

    //
    // Choice handling variables
    //
    private boolean haveChoice = false;
    private boolean haveChoiceMethod = false;
    private boolean renderedItem = false;

    // instance variables
    private Object selected = null;
    private Object choiceValue = null;
    private List choices = null;
    private int renderState = CHOOSE;
    private boolean stopRendering = false;

    // Number of ChoiceMethod children registered
    private int choiceMethodCount = 0;

    /**
     * Convenience method for the tag's name.
     * <p>
     * @return the name of the tag
     */
    public String getTagName()
    {
        return "RepeaterItem";
    }

    /**
     * Get the choice value to determine which choice is currently
     * maintained by this item.
     * <p>
     * @return the choice value
     */
    public Object getChoiceValue()
    {
        return choiceValue;
    }

    /**
     * Set the choice value so that this item can be managed for
     * its determination as to the selected choice.
     * <p>
     * @param value the choice value
     */
    public void setChoiceValue(Object value)
    {
        if (debug.ON) debug.out("choiceValue: " + value);

        this.choiceValue = value;
    }
    
    /**
     * Signals whether the item has just been rendered.
     * <p>
     * @param just_rendered_item were we just rendered?
     */
    public void setRenderedItem(boolean just_rendered_item)
    {
        renderedItem = just_rendered_item;
    }
    
    /**
     * Yes/No is we have just been rendered or not
     * 
     * @return true if we have just been rendered, false otherwise
     */
    public boolean hasRenderedItem()
    {
        return renderedItem;
    }

    /**
     * Override of the StructuredBaseTag method used in
     * the rendering of child content. Here the current
     * render state (either CHOOSE or RENDER) is returned.
     * <p>
     * @return the current render status value (CHOOSE or RENDER)
     */
    public int getRenderState()
    {
        return renderState;
    }

    /**
     * Register choice children because this RepeaterItem
     * needs to keep track of whether or not it has choices
     * and a choice method.
     * <p>
     * @param tag the child tag
     */
    public void registerChildTag(AbstractBaseTag tag)
    {
        // determine the type of tag was just registered
        if (tag instanceof ChoiceMethod)
        {
            // Counted so that more than one ChoiceMethod can be rejected in doAfterBody.
            choiceMethodCount++;
            
            haveChoiceMethod = true;
        }
        else if (tag instanceof Choice)
        {
            haveChoice = true;

            // create a list for the choices
            if (choices == null)
            {
                choices = new ArrayList();
            }

            // insert this choice's value in this option list
            Choice choice = (Choice)tag;
            
            if (debug.ON) debug.out("adding choice: " + choice.toString());
            
            // A choice with a null value is never added, so it can never be selected by choose().
            if (choice.getActualValue() != null)
            {
                choices.add(choice.getActualValue());
            }
        }
    }

    /**
     * Prior to rendering a RepeaterItem, this method
     * is invoked to determine if the tag content should
     * be rendered.
     * <p>
     * @param value the item to check
     * @param defaultItem the default item
     * @return shouldRender yes/no is this a pass
     */
    public boolean shouldRender(Object value, boolean defaultItem)
    {
        if (debug.ON)
        {
            debug.out("shouldRender value: " + value + " defaultItem: " + defaultItem + " selected: " + selected);
            debug.out("selected type: " + (selected != null ? selected.getClass().getName() : "null") + " value=" + selected);
            debug.out("value type: " + (value != null ? value.getClass().getName() : "null") + " value=" + value);
        }

        boolean result = false;

        // if we dont have a selection and this and the default is true, render
        if (selected == null && defaultItem)
        {
            return true;
        }
        // check for a match
        else if (selected != null && selected.equals(value))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Begins the decision process as to whether to render the tag body or not
     * based on a review of the repeaterState.
     * <p>
     * @param renderState the state of the rendering
     * @return the action to perform (given the state, either EVAL_BODY_BUFFERED or SKIP_BODY)
     */
    public int renderStartTag(int renderState)
    {
        if (renderState == Repeater.ITEM)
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
     * After the body of this tag has been rendered its content is copied
     * to the to the parent repeater and state information is updated.
     * <p>
     * @exception JspException thrown if the choice tags are used incorrectly
     * @return the return code (SKIP_BODY by default)
     */
    public int doAfterBody() throws JspException
    {
	// allow for the user to put ChoiceMethod and Choice inside of
	// a repeater item
	if ( (haveChoiceMethod && !haveChoice) || (!haveChoiceMethod && haveChoice) ) {

	    // user forgot to specify either a ChoiceMethod or Choice[s] (but not both)
	    String msg = Bundle.getErrorString("Tags_RepeaterItem_invalidChoiceTags",
					       null);

	    msg = registerTagError(msg);
	    
	    // Errors are being swallowed: they are reported inline, the raw body is kept, and the item
	    // stops.
	    if (msg == null)
	    {
		reportErrors();

		getRepeater().addContent(bodyContent.getString());
	    
		// do not continue
		return SKIP_BODY;
	    }
	    else
	    {
		throw new JspException(msg);
	    }
	} else if (haveChoiceMethod && (choiceMethodCount > 1) ) {
	    String msg = Bundle.getErrorString("Tags_RepeaterItem_invalidChoiceMethod");
	    msg = registerTagError(msg);
	    
	    if (msg == null) { // errors are not allowed errors
		reportErrors();
		
		getRepeater().addContent(bodyContent.getString());
		
		// Don't continue
		return SKIP_BODY;
	    } else {
		throw new JspException(msg);
	    }
	}

        // reset the choice method count
        choiceMethodCount = 0;

        // because this is a valid doAfterBody() tag, we need to examine the content
        // and determine whether or not it should be copied to the Repeater
        if (!haveChoice)
        {
            // simple case where this item is the lone renderer
            // for the repeater
            if (bodyContent != null)
            {
                getRepeater().addContent(bodyContent.getString());
            }
            
            return SKIP_BODY;
        }
        else
        {
            if (renderState == CHOOSE)
            {
                // flip state for children
                selected = choose(choiceValue);

                if (debug.ON) debug.out("selected choice: " + selected);

                // flip the state to the
                renderState = RENDER;

                // If the server page has requested that this not render,
                // then stop here and copy the buffered stuff to the repeater.
                if (stopRendering)
                {
                    if (getContent() != null)
                    {
                        getRepeater().addContent(getContent());
                    }
                    
                    return SKIP_BODY;
                }
                else
                {
                    return EVAL_BODY_BUFFERED;
                }
            }
            else
            {
                if (debug.ON) debug.out("repeater: " + getRepeater() + " contentBuffer: " + getContent());
                
                if (getContent() != null)
                {
                    // dump content
                    getRepeater().addContent(getContent());
                }

                return SKIP_BODY;
            }
        }
    }

    /**
     * renderState returns to CHOOSE so that the next use collects choices again, and the choice
     * method count starts again from zero.
     */
    protected void localRelease()
    {
        super.localRelease();

        // tidy up
        if (bodyContent != null)
        {
            bodyContent.clearBody();
        }

        haveChoice = false;
        haveChoiceMethod = false;
        renderedItem = false;
        choiceMethodCount = 0;

        // instance vars
        this.choiceValue = null;
        this.selected = null;
        this.choices = null;

        // make choose state
        renderState = CHOOSE;

        // clear stop rendering flag
        stopRendering = false;
    }

    /**
     * Requests that this item stop rendering its body.
     */
    public void stopRendering()
    {
        stopRendering = true;
    }

    /**
     * Runs over the list of choices to determine if this
     * choice is a valid choice. If so then the choice is valid.
     * Otherwise, return null indicating the rendering of the
     * owning Repeater item should (a) make no sense and (b) not
     * do so.
     * <p>
     * @param value The reference value against which we will compare to the choices list
     * @return selected The object in choices which is matched with the reference value (or null if no match)
     */
    private Object choose(Object value)
    {
        if (choices == null)
        {
            return null;
        }

        for (int i = 0; i < choices.size(); i++)
        {
            // Each stored choice's equals() is called with the value, so a null choiceValue
            // matches nothing.
            if (choices.get(i).equals(value))
            {
                return choices.get(i);
            }
        }

        // else
        return null;
    }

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
