/*
 * Supplies the object a tag-driven method call runs on. It also supplies the name used for that
 * object. Both come from controlId, which is either an expression to evaluate or the name of a
 * page attribute.
 */
package com.bea.wlw.netui.tags.databinding.invoke;

import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.logging.Logger;

/**
 * <p>
 * The CallControl tag calls a method on a control found by its controlId.
 * </p>
 *
 */
public class CallControl extends AbstractCallMethod
{
    private static final Debug debug = Debug.getInstance( CallControl.class );
    private static final Logger logger = Logger.getInstance( CallControl.class );

    /**
     * Holds either an expression or a plain attribute name; it is null until set and becomes null
     * again after localRelease.
     */
    private String controlId = null;

    public CallControl()
    {
    }

    public String getTagName()
    {
        return "CallControl";
    }

    /**
     * Sets a string or expression that identifies the instance of the control.
     */
    public void setControlId( String controlId )
    {
        this.controlId = controlId;
    }

    public String getControlId()
    {
        return controlId;
    }

    protected void localRelease()
    {
        super.localRelease();

        // Clearing the id after the base release stops a reused tag instance from resolving the
        // previous control.
        controlId = null;
    }

    protected String getObjectName()
    {
        return this.getControlId();
    }

    protected Object resolveObject()
            throws ObjectNotFoundException
    {
        try
        {
            // An expression is evaluated, with "controlId" naming the attribute. Otherwise the id
            // is looked up in page scope only, so a missing attribute returns null rather than
            // throwing.
            if ( isExpression( this.getControlId() ) )
            {
                return evaluateExpression( this.getControlId(), "controlId" );
            }
            else
            {
                Object control = pageContext.getAttribute( this.getControlId() );

                return control;
            }
        }
        catch ( Exception e )
        {
            // A failure from evaluation or lookup is logged when error logging is enabled. It is
            // then rethrown as ObjectNotFoundException carrying the id and the cause.
            if ( logger.isErrorEnabled() )
            {
                logger.error( "An error occurred finding a control with controlId \"" +
                        this.getControlId() + "\".  Cause: " + e, e );
            }

            throw new ObjectNotFoundException(
                    Bundle.getErrorString( "Tags_CallControl_objectNotFoundException",
                    new Object[] {this.getControlId(), e.toString()}),
                    e, this.getControlId());
        }
    }
}
