/*
 * Bridges the dispatcher to the stateless variant of this bean: getBean creates an instance from
 * the local home, invokeOnBean routes by method or callback-hook name through a static table, and
 * removeBean releases the instance.
 */
package com.bea.wlwgen;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import java.util.HashMap;

public class LargeFileSLSBContAdpt implements ContainerAdaptor {

	/**
	 * Numbers differ from the entity adapter's table, e.g. dBInsert is 1 here and 2 there;
	 * subscription is absent, so it reaches stub.invoke.
	 */
	static HashMap _methodMap = new HashMap();
	static {
		_methodMap.put("readFileReadLine1", new Integer(0));
		_methodMap.put("dBInsert", new Integer(1));
		_methodMap.put("readFileSetProperties", new Integer(2));
		_methodMap.put("readFileReadLine11", new Integer(3));
	}

	public Object getBean(DispBean dispBean,Request request) throws Exception {
		LargeFileSLSBContHome home = (LargeFileSLSBContHome)dispBean.getHome();

		return home.create();
	}

	public InvokeResult invokeOnBean(Object bean, Request request) {
		try {
			LargeFileSLSBContIntf stub = (LargeFileSLSBContIntf)bean;
			String key = null;
			String controlId = request.getService().getControlID();
			if ( controlId == null ) {
				key = request.getDispMethod().getName();
			}
			else if ( request.isCallbackRequest() ) {
				// Control requests that are not callbacks leave key null and go straight to
				// stub.invoke.
				key = DispControl.getCallbackHookName(controlId);
			}
			if ( key != null ) {
				Integer magicI = (Integer)_methodMap.get(key);
				if ( magicI != null ) {
					int magic = magicI.intValue();
					switch( magic ) {
						case 0:
							return stub.readFileReadLine1(request);
						case 1:
							return stub.dBInsert(request);
						case 2:
							return stub.readFileSetProperties(request);
						case 3:
							return stub.readFileReadLine11(request);
					}
				}
			}
			return stub.invoke(request);
		}
		catch( Exception e ) {
			// Exceptions are handed back in the result instead of propagating to the dispatcher.
			InvokeResult result = new InvokeResult();
			result.exception = e;
			return result;
		}
	}
	
	public void removeBean(Object bean) throws Exception{
		LargeFileSLSBContIntf stub = (LargeFileSLSBContIntf)bean;
		stub.remove();
	}

}
