package com.bea.wlw.runtime.jcs.container;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.container.ProxyHandler;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;

import weblogic.jws.control.ControlException;

/**
 * A JcsFactory provides a control proxy instance which
 * represents a control factory.
 */
public class JcsFactory implements InvocationHandler, ProxyHandler
{
	
	
	/**
	 * The serialver version unique ID.
	 */
	final static long serialVersionUID = 1L;

	/**
	 * Logger
	 */
	private final static Logger _log = new InternalLogger(JcsFactory.class.getName());

	/**
	 * The DispControl for this factory instance.
	 */
	private transient DispControl _dispControl;

	/**
	 * The container shared by the controls created by this factory.
	 */
	private Container _container;

	/**
	 * The factory identifier.
	 */
	private String _factoryID;

	/**
	 * The control ID counter, used when creating new controls from this
	 * factory.
	 */
	private int _nextID;
	
	/**
	 * Return the Java proxy which represents this control factory.
	 *
	 * @param container the container for this proxy
	 * @param dispControl the control for this instance
	 * @param factoryId the factory identifier
	 * @param factoryInterface the interface the proxy implements
	 * @return a java proxy
	 */
	public static Object getProxy(Container container, DispControl dispControl,
	                              String factoryId, Class factoryInterface)
	{
		// Each call makes a new handler with its own control counter and control map.
		JcsFactory handler = new JcsFactory(container, dispControl, factoryId);
        // The proxy is defined in the dispatch file's class loader, so the factory interface must
        // be visible from that loader.
        Object f = Proxy.newProxyInstance(dispControl.getDispClass().getDispFile().getClassLoader(),
                new Class[] {factoryInterface},
				handler);
        return f;
	}


	/**
	 * Constructor.
	 *
	 * @param container The container for the factory instance controls.
	 * @param dispControl the dispatch control of the factory
	 * @param factoryId the factory identifier
	 */
	JcsFactory(Container container, DispControl dispControl,
	           String factoryId)
	{
		_container = container;
		_dispControl = dispControl;
		_factoryID = factoryId;
	}


	/**
	 * Return my ControlID string.
	 *
	 * @return my control ID as a string.
	 */
	public String getID()
	{
		return _factoryID;
	}


	/**
	 * Return my dispatch control.  This may have to be resynthesized
	 * after being deserialized.
	 */
	private DispControl getDispControl()
	{
		// _dispControl is transient, so after deserialization it is looked up again by factory ID
		// on the current thread's primary dispatch class.
		if (_dispControl == null) {
			DispFile dispFile =
				(DispFile)WlwThreadContext.getContext().getDispFile();
			_dispControl =
				dispFile.getPrimaryDispClass().getDispControl(_factoryID);
		}

		return _dispControl;
	}


	/**
	 * Invoke a method on this instance.
	 *
	 * @param proxy the control proxy as a java proxy
	 * @param method the java method to invoke
	 * @param args the method arguments
	 * @return the result of the method execution
	 * @throws Throwable for any errors.
	 */
	public Object invoke(Object proxy, Method method, Object[] args)
	throws Throwable
	{
		if (_log.isDebugEnabled()) {
            Object[] messageArgs = new Object[]{method.getName()};
            String message = Wiki.wikiToPlainText(java.text.MessageFormat.format("Factory method invoke  {0}",messageArgs));
            _log.debug(message);
		}

		DispControl dispControl = getDispControl();

		try {
			// The proxy routes every interface method here, including Object methods, so anything
			// other than "create" fails.
			if (!method.getName().equals("create")) {
				// The only factory method is "create".  Nothing else
				// is allowed.
				throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_172852624", method.getName())));
			}

			// the factory ID + the instance ID = full instance ID.
			String controlId = _factoryID + ":" + _nextID++;

			Object control = JcsProxy.getProxy(_container, dispControl, controlId);
			// The map keeps every created control, so the reset and context events below reach all
			// of them.
			_controlMap.put(controlId, control);
			return control;
		}
		catch (Exception e) {
			if (_log.isDebugEnabled()) {
                Object[] messageArgs = new Object[]{_factoryID};
                String message = Wiki.wikiToPlainText(java.text.MessageFormat.format("Factory exception.  _factoryID is {0}", messageArgs));
                _log.debug(message, e);
			}
			// The exception is logged and then rethrown unchanged.
			throw e;
		}
	}


	/**
	 * Return the requested control from the factory, by instance ID.
	 *
	 * @param id the control ID
	 * @return the control instance
	 */
	public Object getControl(String id)
	{
		// Returns null for an ID that this factory never created.
		return (Object)_controlMap.get(id);
	}


	/**
	 * Return the number of controls which have been created.
	 *
	 * @return the # of controls created.
	 */
	public int getControlCount()
	{
		return _controlMap.size();
	}


	/** 
	 * Reset the proxies of all controls created by this factory.
	 */
	public void resetProxy()
	{
		Iterator iter = _controlMap.values().iterator();
		while (iter.hasNext()) {
			// Every stored control is a Proxy whose handler implements ProxyHandler; any other
			// handler would fail the cast.
			ProxyHandler proxyHandler =
				(ProxyHandler)Proxy.getInvocationHandler(iter.next());
			proxyHandler.resetProxy();
		}
	}


	/**
	 * Send a context event to all controls in the factory.
	 * 
	 * @param eventName event name
	 * @param args event arguments
	 */
	public void sendContextEvent(String eventName, Object[] args) {
	    Iterator iter = _controlMap.values().iterator();
	    while (iter.hasNext()) {
	        ProxyHandler proxyHandler = (ProxyHandler) Proxy.getInvocationHandler(iter.next());
	        proxyHandler.sendContextEvent(eventName, args);
	    }
	}
	
	/**
	 * Map of controlID to Control
	 */
	private HashMap _controlMap = new HashMap();
}
