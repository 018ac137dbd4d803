/*
 * Bridges the dispatcher to a stateless session bean: getBean creates an instance from the local
 * home, invokeOnBean routes the request to a typed bean method found by name in a static table or
 * else to the generic invoke, and removeBean releases the instance.
 */
package com.bea.wlwgen;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import java.util.HashMap;

public class GenericStatelessSLSBContAdpt implements ContainerAdaptor {

	/**
	 * Maps dispatch names to switch cases in invokeOnBean; a name absent here goes to stub.invoke.
	 */
	static HashMap _methodMap = new HashMap();
	static {
		_methodMap.put("___wlw___12finish34", new Integer(0));
		_methodMap.put("getService", new Integer(1));
	}

	public Object getBean(DispBean dispBean,Request request) throws Exception {
		GenericStatelessSLSBContHome home = (GenericStatelessSLSBContHome)dispBean.getHome();

		return home.create();
	}

	public InvokeResult invokeOnBean(Object bean, Request request) {
		try {
			GenericStatelessSLSBContIntf stub = (GenericStatelessSLSBContIntf)bean;
			// Key stays null for a control request that is not a callback, so the table is skipped
			// and stub.invoke handles it.
			String key = null;
			String controlId = request.getService().getControlID();
			if ( controlId == null ) {
				key = request.getDispMethod().getName();
			}
			else if ( request.isCallbackRequest() ) {
				key = DispControl.getCallbackHookName(controlId);
			}
			if ( key != null ) {
				Integer magicI = (Integer)_methodMap.get(key);
				if ( magicI != null ) {
					int magic = magicI.intValue();
					switch( magic ) {
						case 0:
							return stub.___wlw___12finish34(request);
						case 1:
							return stub.getService(request);
					}
				}
			}
			return stub.invoke(request);
		}
		catch( Exception e ) {
			// Exceptions, including a failed cast, are returned in the result rather than thrown.
			InvokeResult result = new InvokeResult();
			result.exception = e;
			return result;
		}
	}
	
	public void removeBean(Object bean) throws Exception{
		GenericStatelessSLSBContIntf stub = (GenericStatelessSLSBContIntf)bean;
		stub.remove();
	}

}
