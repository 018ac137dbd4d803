package com.bea.wlw.netui.tags.databinding.invoke;

import com.bea.wlw.netui.tags.AbstractBaseTag;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.logging.Logger;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import weblogic.jws.WlwProxy;
import weblogic.jws.WlwProxyException;

/**
 * Creates a reference at the page level that can be used to invoke methods on the control, 
 * available at the id which is specified via the controlId attribute.
 */
public class DeclareControl
	extends AbstractBaseTag
{
    private static final Debug debug = Debug.getInstance(DeclareControl.class);
    private static final Logger logger = Logger.getInstance(DeclareControl.class);
	
	private String type = null;
	private String controlId = null;

	public DeclareControl()
	{
	}
	
	public String getTagName()
	{
		return "DeclareControl";
	}
	
	/**
	 * The id of the PageContext attribute at which the created control
	 * instance is stored.
	 * 
	 * @param controlId The id of the control
	 */
	public void setControlId(String controlId)
	{
		this.controlId = controlId;
	}
	
	public String getControlId()
	{
		return this.controlId;
	}

	/**
	 * The fully-qualified name of the control class from which to instantiate the
	 * control instance.
	 * 
	 * @param type the fully qualified control class name
	 */
	public void setType(String type)
	{
		this.type = type;
	}
	
	public String getType()
	{
		return this.type;
	}

	protected void localRelease()
	{
		super.localRelease();
		
		this.type = null;
		this.controlId = null;
	}

	/**
	 * Skips the tag body; the control is created in {@link #doEndTag()}.
	 *
	 * @return SKIP_BODY
	 */
	public int doStartTag()
	{
		// Any body content is ignored; all work happens at the end tag.
		int action = SKIP_BODY;
		
		return action;
	}

	/**
	 * Creates the control of the specified type at the given id.
	 *
	 * @throws javax.servlet.jsp.JspException if an error is registered and must be thrown.
	 * @return EVAL_PAGE
	 */
	public int doEndTag() throws JspException
	{
		int action = EVAL_PAGE;
		
		Object control = null;
		String instanceString = null;
		
        try 
        {
            ServletRequest request = pageContext.getRequest();

            if (request instanceof HttpServletRequest)
            {
            	// A null or unknown type surfaces here, and an unknown type is handled by the
            	// ClassNotFoundException branch.
            	Class clazz = Class.forName( type );
            	// The proxy is bound to the current HTTP request, which is why a plain
            	// ServletRequest cannot be used.
            	control = WlwProxy.create( clazz, ( HttpServletRequest ) request );
             
            	if( debug.ON )
            	{
            		debug.out( "found control: " + ( control != null ? control.getClass().getName() : "null" ) );
            	}
            }
            else
            {
            	String message = Bundle.getErrorString( "Tags_DeclareControl_invalidServletRequestType", 
            		new Object[] { request.getClass().getName() } );
            	instanceString = registerTagError( message );
            	// When the error is queued for inline reporting, it is reported at once and the
            	// tag ends here, since no control can be built from a non-HTTP request.
            	if( instanceString == null )
            	{
            		reportErrors();
            		localRelease();
            		return EVAL_PAGE;
            	}
            	else
            	{
            		localRelease();
            		throw new JspException( instanceString );
            	}
            }
        } 
        catch (ClassNotFoundException cnf) 
        {
        	if( logger.isErrorEnabled() )
        	{
        		logger.error( "Could not find control class \"" + type + "\".  Cause: " + cnf, cnf );
        	}
        	
        	String messageKey = "Tags_DeclareControl_controlClassNotFound";
			String message = Bundle.getErrorString( messageKey, new Object[] { type, cnf.toString() } );
			instanceString = registerTagError( message );
			// A null instance string means the error was queued for inline reporting, so
			// processing falls through to the error check below instead of throwing.
			if( instanceString != null )
			{
				localRelease();
				throw new JspException( instanceString );
			}
        } 
        catch (WlwProxyException wpe) 
        {
			if( logger.isErrorEnabled() )
			{
				logger.error( "Could not create control of type \"" + type + "\".  Cause: " + wpe, wpe );
			}
			
        	String messageKey = "Tags_DeclareControl_wlwProxyException";
        	String message = Bundle.getErrorString( messageKey, new Object[] { type, wpe } );
        	instanceString = registerTagError( message );
        	if( instanceString != null )
			{
				localRelease();
				throw new JspException( instanceString );
			}
        }
        
        // A proxy factory can return null without throwing; this registers its own error so the
        // page is not handed a null control.
        if( control == null )
        {
        	String messageKey = "Tags_DeclareControl_nullControl";
        	String message = Bundle.getErrorString( messageKey, new Object[] { type } );
        	instanceString = registerTagError( message );
        	if( instanceString != null )
			{
				localRelease();
				throw new JspException( instanceString );
			}
        }
        
		// Every failure path above either throws or falls through to here, so this check must
		// precede the attribute write; it also keeps a null control from reaching setAttribute.
		if( hasErrors() )
		{
			reportErrors();
			localRelease();
			return EVAL_PAGE;
		}

		if( debug.ON ) debug.out( "set at id '" + getControlId() + "' control instance of type: " + control.getClass().getName() );
		
		//  If there is an attribute with the same id, warn the user
		Object o = pageContext.getAttribute( getControlId() );
		if( o != null )
		{
			if( logger.isWarnEnabled() )
			{
				logger.warn( "Overwriting PageContext attribute \"" + getControlId() + "\" with control of type \"" + type + "\"" );
			}
		}
		
		// An existing attribute with the same id is replaced; only a warning is logged for it.
		pageContext.setAttribute( getControlId(), control );
		
		// Tag handlers can be pooled and reused, so type and controlId are cleared on every exit
		// path, including those that throw.
		localRelease();		
		
		return action;
	}
}
