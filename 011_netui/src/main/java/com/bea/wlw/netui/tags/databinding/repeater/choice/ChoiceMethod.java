package com.bea.wlw.netui.tags.databinding.repeater.choice;

import com.bea.wlw.netui.tags.databinding.invoke.CallMethod;
import com.bea.wlw.netui.tags.databinding.invoke.ObjectNotFoundException;
import com.bea.wlw.netui.tags.databinding.repeater.RepeaterItem;
import com.bea.wlw.netui.util.Bundle;

import javax.servlet.jsp.JspException;

/**
 * &lt;ChoiceMethod&gt; calls a method and hands its return value to the
 * parent RepeaterItem as the choice value.
 *
 */
public class ChoiceMethod extends CallMethod
{
    private String      object        = null;
    private RepeaterItem   repeaterItem;
    
    public String getTagName() {
        return "ChoiceMethod";
    }
       
    /**
     * The object to call the method on
     * @param object
     */
    public void setObject(String object) {
        this.object = object;
    }

    /**
     * The object
     * @return the object to call the method on
     */
    public String getObject() {
        return this.object;
    }

    protected void localRelease() {
        super.localRelease();
        this.object       = null;
        this.repeaterItem = null;
    }

    public int doStartTag() throws JspException {
        // check if this parent is appropriate
        if (!(this.getParent() instanceof RepeaterItem)) {
            
            String msg = Bundle.getErrorString("Tags_ChoiceMethod_invalidParent");
            msg = registerTagError(msg);
            // A null message from registerTagError means the error was recorded to be reported
            // inline; otherwise the tag fails with an exception.
            if( msg == null ) {
            	reportErrors();
            	return SKIP_BODY;
            } else {
            	throw new JspException(msg);
            }
        }

        this.repeaterItem = (RepeaterItem) this.getParent();

        // Register this tag with the parent. The parent will switch on the tag
        // and immediately initialize it (call doStartTag etc... on it).
        this.repeaterItem.registerChildTag(this);

        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException {
    	
    	// If there were some previous errors, handle them
    	if (hasErrors()) {
    		// continue evaluating the page
            localRelease();
			return EVAL_PAGE;
		}

        // only call the method if we were supposed to render earlier.
        int retVal = EVAL_PAGE;
        // The method is called only when the parent's render state is 1; otherwise the call and
        // its return value are skipped.
        if (this.repeaterItem.getRenderState() == 1) {
            
            // call the method and get the return value
            retVal = super.doEndTag();
        }

        this.localRelease();

        // return the end tag results
        return retVal;
    }

    protected Object resolveObject() throws ObjectNotFoundException {
    	return this.evaluateExpression( this.getObject(), "object");
    }
    
    protected void handleReturnValue(Object result) {
        // The return value becomes the item's choice value, which Choice tags are then matched
        // against.
        this.repeaterItem.setChoiceValue(result);
    }

    protected String getObjectName() {
        return this.getObject();
    }
    
    protected void reportErrors() throws JspException
    {
    	String report = getErrorsReport();
    	// hook the message report into the RepeaterItem's content
    	// if possible.
        if (this.repeaterItem != null) {   
            this.repeaterItem.addContent(report);
            this.repeaterItem.stopRendering();
        } else {
        	super.reportErrors();	
        }
    }
    
}
