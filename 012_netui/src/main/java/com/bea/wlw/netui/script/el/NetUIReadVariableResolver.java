/*
 * Resolves the names used in read expressions on a JSP page to objects built from the current
 * PageContext. A static initializer loads name-to-class pairs from context.properties once per
 * class load, storing them in a map shared by every instance. resolveVariable checks a fixed list
 * of names first, then that map, and throws for any name it cannot match. The names bundle and
 * container are served only through the map, so they fail unless context.properties registers
 * them. Each factory receives the resolver itself, which lets it reach the current tag through
 * getCurrentTag.
 */
package com.bea.wlw.netui.script.el;

import com.bea.wlw.netui.script.IllegalExpressionException;
import com.bea.wlw.netui.script.el.util.ApplicationAttributeMap;
import com.bea.wlw.netui.script.el.util.ContextFactory;
import com.bea.wlw.netui.script.el.util.PageContextAttributeMap;
import com.bea.wlw.netui.script.el.util.RequestAttributeMap;
import com.bea.wlw.netui.script.el.util.RequestParameterMap;
import com.bea.wlw.netui.script.el.util.ScriptableObject;
import com.bea.wlw.netui.script.el.util.ScriptablePageInput;
import com.bea.wlw.netui.script.el.util.SessionAttributeMap;
import com.bea.wlw.netui.util.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.action.ActionForm;

/**
 * Variable resolver used when reading expressions in a JSP page.
 * 
 * Resolves the implicit variables "pageContext", "request", "session",
 * "application", "actionForm", "pageFlow", "globalApp", "bundle",
 * "container", "url" and "pageInput", plus any binding contexts whose
 * ContextFactory is registered in context.properties.
 */
public class NetUIReadVariableResolver extends NetUIVariableResolver
{
	private static final Logger _logger = Logger.getInstance(NetUIReadVariableResolver.class);
	/**
	 * Shared by all instances and written only by initialize during class initialization;
	 * resolveVariable and getScriptableObject only read it.
	 */
	private static final Map contextFactories = new HashMap();
	
	private PageContext pc = null;
	private Tag currentTag = null;
	private ActionForm form = null;
	
	/**
	 * Runs before any instance exists, so the factory map is complete before the first
	 * resolveVariable call.
	 */
	static
	{
		initialize(contextFactories);
	}
	
	public NetUIReadVariableResolver(ActionForm form, Tag currentTag, PageContext pc)
	{
		super();
		this.pc = pc;
		this.form = form;
		this.currentTag = currentTag;
	}

    public String[] getAvailableVariables() 
    {
        return new String[] { "actionForm", "pageFlow", "globalApp",
                				   "request", "session", "application", "pageContext", "bundle", "container", "url", "pageInput" };
    }
	
	public Tag getCurrentTag()
	{
		return this.currentTag;
	}
	
	
	/**
	 * Each call builds a new wrapper, and nothing is cached between calls. Fixed names take
	 * precedence over a same-named factory entry, except bundle and container, which go to the
	 * factory map. Most branches dereference pc, so the resolver needs a non-null PageContext.
	 */
	public Object resolveVariable(String name)
	{
		if( name.equals("pageContext") )
			return new PageContextAttributeMap(this.pc);
		else if ( name.equals("request") )
			return new RequestAttributeMap(this.pc.getRequest());
		else if ( name.equals("session") )
			return new SessionAttributeMap(this.pc.getSession());
		else if ( name.equals("application") )
			return new ApplicationAttributeMap(this.pc.getServletContext());
		else if ( name.equals("actionForm") )
		 	return getActionForm(pc);
		else if ( name.equals("pageFlow") )
			return getPageFlow(pc.getRequest(), pc.getResponse());
		else if ( name.equals("globalApp") )
			return getGlobalApp(pc.getRequest(), pc.getResponse());
		else if ( name.equals("bundle") )
			return getScriptableObject(name);
		else if ( name.equals("container") )
			return getScriptableObject(name);
		else if ( name.equals("url"))
			return new RequestParameterMap(this.pc.getRequest());
		else if ( name.equals("pageInput") )
			return getScriptablePageInput();
		else if ( contextFactories != null && contextFactories.containsKey(name) )
			return getScriptableObject(name);
		else
		{
			// Any unmatched name is logged at error level and thrown as a RuntimeException whose
			// cause is an IllegalExpressionException.
			RuntimeException re = new RuntimeException("Could not resolve variable named \"" + name + "\"", new IllegalExpressionException());			
			if(_logger.isErrorEnabled())
				_logger.error("", re);
			
			throw re;
		}
	}
	
	private final ScriptableObject getScriptablePageInput()
	{
		return new ScriptablePageInput(this.pc);
	}
	
	private final ScriptableObject getScriptableObject(String type)
	{
		// A null result means the name was never registered, for example bundle when
		// context.properties lacks it; this is reported as a RuntimeException.
		ContextFactory factory = (ContextFactory)contextFactories.get(type);		
		if(factory == null)
		{
			String msg = "Could not resolve ContextFactory for binding context named \"" + type + "\"";
			if(_logger.isErrorEnabled())
				_logger.error(msg);
			throw new RuntimeException(msg);
		}
		
		return factory.getInstance(this);
	}
	
	private final ActionForm getActionForm(PageContext pc)
	{
		// Reads the bean stored under the Struts form-tag attribute name; it yields null when no
		// form tag has set that attribute on the request.
		return (ActionForm)pc.getRequest().getAttribute("org.apache.struts.taglib.html.BEAN");
	}
	
	/**
	 * Registers a ContextFactory for each name / class name pair listed in
	 * the context.properties resource.
	 */
	private static final void initialize(Map map)
	{
		Properties props = null;
    	InputStream is = null;
    	
    	try
    	{
    		is = NetUIReadVariableResolver.class.getClassLoader().getResourceAsStream("com/bea/wlw/netui/script/el/context.properties");
    		// A missing resource is not treated as an error: the map simply stays empty.
    		if(is == null)
    		{
    			if(_logger.isInfoEnabled())
    				_logger.info("Did not find a context.properties file");

    			return;
    		}
    		
    		props = new Properties();
    		props.load(is);
    	}
    	catch(IOException ioe)
    	{
    		// props is assigned before load, so after a read error it is not null; any entries
    		// parsed before the failure are still registered by the loop below.
    		if(_logger.isErrorEnabled())
    			_logger.error("Error occurred reading the context properties file", ioe);    		
    	}
    	finally
    	{
    		// The stream is closed on every path, and failures while closing are ignored.
    		try{ if(is != null) is.close(); }catch(Exception ignore){}
    	}
    	
    	if(props == null) return;
    	
    	ContextFactory factory = null;
    	for(Enumeration enumeration = props.propertyNames(); enumeration.hasMoreElements(); )
    	{
	        String name = (String)enumeration.nextElement();
	        String className = props.getProperty(name);
	        
	        try 
	        {
		        Class type = Class.forName(className);
		        // The class needs an accessible no-argument constructor. Any failure is logged and
		        // skipped by continue, so a factory left over from an earlier entry is never put
		        // under this name.
		        factory = (ContextFactory)type.newInstance();
	        } 
	        catch (ClassNotFoundException cnf)
	        {
	        	if(_logger.isWarnEnabled())
	        		_logger.warn("Could not create a ContextFactory for type \"" + className + "\"" +
	        				" because the ContextFactory implementation class could not be found.");
	        	continue;
	        }
	        catch(Exception e)
	        {
	        	if(_logger.isWarnEnabled())
	        		_logger.warn("Could not create a ContextFactory for type \"" + className + "\"" +
	        				" because an error occurred creating the factory.  Cause: " + e, e);
	        	continue;
	        }
	        
	        // Properties keys are unique, so a single load sees each name once; this branch
	        // matters only if the map already held entries.
	        if(map.containsKey(name))
	        {
	        	if(_logger.isWarnEnabled())
	        		_logger.warn("Overwriting a previously defined ContextFactory named \"" + name + "\"" +
	        				" with a new ContextFactory of type \"" + className + "\"");
	        }
	        else if(_logger.isInfoEnabled())
	        {
	        	_logger.info("Adding a ContextFactory named \"" + name + "\" with implementation \"" + className + "\"");
	        }
	        
	        // A later registration under the same name replaces the earlier one.
	        map.put(name, factory);
    	}
	}
}
