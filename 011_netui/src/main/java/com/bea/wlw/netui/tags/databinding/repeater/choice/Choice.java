package com.bea.wlw.netui.tags.databinding.repeater.choice;

import com.bea.wlw.netui.tags.databinding.repeater.RepeaterComponent;
import com.bea.wlw.netui.tags.databinding.repeater.RepeaterItem;

import javax.servlet.jsp.JspException;

import weblogic.utils.UnsyncStringBuffer;

/**
 * The &lt;Choice&gt; tag is used to provide the results of a 
 * conditional body inside a RepeaterItem.
 *
 */
public class Choice extends RepeaterComponent
{
    
    private RepeaterItem repeaterItem = null;
    private String       value         = null;
    private boolean      defaultItem   = false;
    private Object       actualValue   = null; // the evaluated value

    public String getTagName() {
        return "Choice";
    }

    /**
     * If this choice is considered to be the default
     * @param defaultItem
     */
    public void setDefault(boolean defaultItem) {
        this.defaultItem = defaultItem;
    }

    /**
     * Whether this choice is considered to be the default.
     * @return true if this choice is the default
     */
    public boolean getDefault() {
        return this.defaultItem;
    }
    
    /**
     * The value of the Choice, the expected value for a matching render
     * @param value
     */
    public void setValue(String value) {
        this.value = value;
    }
    
    public String getValue() {
    	return this.value;
    }
    
    public Object getActualValue() {
        return actualValue;
    }


    /**
     * Overriding to provide special handling for our renderStartTag.
     */
    public int renderStartTag(int renderState) throws JspException {
        // render the body if this is the selected item, otherwise don't bother rendering it.

        // evaluate the value of the choice
        this.actualValue = this.value;
        // A value holding an expression is replaced by its evaluated result; a plain literal is
        // used as given, so actualValue may be a non-String.
        if ( containsExpression( this.value) ) {
    		this.actualValue = evaluateExpression( this.value, "value");
    	}

    	// Errors from evaluation stop here, before registering with the RepeaterItem, so a failed
    	// choice never takes part in matching.
    	if ( hasErrors() ) { // some error occured while evaluating expressions
			reportErrors();
			return SKIP_BODY;
		}
        // register this tag with the RepeaterItem. The RepeaterItem will switch
        // on this tag and initialize it properly.
        this.repeaterItem.registerChildTag(this);

        // After registering this tag with the parent, ask the parent if this 
        // body should be rendered and return the appropriate response.
        
        if (renderState == EVAL_BODY_BUFFERED && this.repeaterItem.shouldRender(this.actualValue, this.getDefault())) {
            // The body is buffered only when the parent is buffering and this choice matches the
            // item's value or is the default; otherwise it is skipped.
            return EVAL_BODY_BUFFERED;
        }

        return SKIP_BODY;
    }

    
    protected void reportErrors() throws JspException
    {
    	String report = getErrorsReport();
    	// hook the message report into the RepeaterItem's content
    	// if possible.
        if (this.repeaterItem != null) {   
            // With a known RepeaterItem the error text goes into its content and rendering stops,
            // rather than being written where the tag stands.
            this.repeaterItem.addContent(report);
            this.repeaterItem.stopRendering();
        } else {
        	super.reportErrors();
        }
    }
    

    public int doAfterBody() {
        // consume the results.
        this.repeaterItem.addContent(super.bodyContent.getString());
        return SKIP_BODY;
    }

    protected void localRelease() {
        super.localRelease();
        
        if(this.bodyContent != null) {
            // Clearing the buffer keeps text from this use out of the next use of a pooled tag
            // instance.
            this.bodyContent.clearBody();
        }
        
        this.value        = null;
        this.defaultItem  = false;
        // actualValue is not reset here; it is reassigned on each renderStartTag.
        this.repeaterItem = null;
    }

    public String toString() {
        UnsyncStringBuffer buf = new UnsyncStringBuffer(32);
        buf.append("value: " + this.value + "\n");
        buf.append("actualValue: " + this.actualValue + "\n");
        buf.append("default: " + this.defaultItem + "\n");
        return buf.toString();
    }

    protected int getCurrentRenderState() {
        return this.repeaterItem.getRenderState();
    }
    
    protected Class getValidContainerType() {
        return RepeaterItem.class;
    }
    
    protected void prepare() {
        // The cast relies on getValidContainerType naming RepeaterItem, so the parent is expected
        // to have been checked as that type.
        this.repeaterItem = (RepeaterItem) this.getParent();
    }
}
