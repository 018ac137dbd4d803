/*
 * Picks the inbound and outbound WS-Security handler implementations. When a system property names
 * a class, that class is loaded by reflection and instantiated; otherwise the built-in
 * implementation is created. The properties are read once, when the class is initialized, so
 * changing them later has no effect. Each call returns a new handler instance.
 */
package com.bea.wlw.runtime.jws.wssecurity;

import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;
import com.bea.wlw.runtime.jws.wssecurity.inbound.WLWInboundWSSE;
import com.bea.wlw.runtime.jws.wssecurity.inbound.WLWInboundWSSEImpl;
import com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSE;
import com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEImpl;

public class WLWWSSecurityHandlerFactory 
{	
	private static final String INBOUND_HANDLER_KEY = "wsse.inbound.handler";
	
	private static final String OUTBOUND_HANDLER_KEY = "wsse.outbound.handler";
	
	/**
	 * Null or empty selects the built-in inbound handler.
	 */
	private static String _inboundHandlerClass = System
	.getProperty(INBOUND_HANDLER_KEY);
	
	private static String _outboundHandlerClass = System
		.getProperty(OUTBOUND_HANDLER_KEY);

	
	public static WLWInboundWSSE getInboundHandler() throws WLWWSSEException
	{		
		WLWInboundWSSE inboundHandler = null;			
		
		if ( _inboundHandlerClass != null && _inboundHandlerClass.length() > 0)
		{						
			// A loaded class that does not implement WLWInboundWSSE fails here with
			// ClassCastException rather than WLWWSSEException.
			inboundHandler = (WLWInboundWSSE) getHandler(_inboundHandlerClass);
		}	
		else
		{			
			inboundHandler = new WLWInboundWSSEImpl();
		}
		
		return inboundHandler;
	}
	
	public static WLWOutboundWSSE getOutboundHandler() throws WLWWSSEException
	{
		WLWOutboundWSSE outboundHandler = null;
		
		if ( _outboundHandlerClass != null && _outboundHandlerClass.length() > 0)
		{						
			outboundHandler = (WLWOutboundWSSE) getHandler(_outboundHandlerClass);
		}	
		else
		{			
			outboundHandler = new WLWOutboundWSSEImpl();
		}
		
		return outboundHandler;
	}
	
	/**
	 * The class needs an accessible no-argument constructor; a missing class, a failed
	 * instantiation or an access error is wrapped in WLWWSSEException.
	 */
	private static Object getHandler(String className) throws WLWWSSEException
	{
		Object handler = null;
		
		try
		{
			Class cls = Class.forName(className);
			handler = cls.newInstance();
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new WLWWSSEException (cnfe);
		}
		catch (InstantiationException inste)
		{
			throw new WLWWSSEException (inste);
		}
		catch (IllegalAccessException iae)
		{
			throw new WLWWSSEException (iae);
		}		
		
		return handler;		
	}
}
