/*
 * Bridges the dispatcher to a bean-managed entity bean that holds one conversation per primary
 * key. getBean either finds the existing bean by the request's conversation ID or creates a new
 * one, invokeOnBean routes the request to a typed method chosen by name from a static table or to
 * the generic invoke, and removeBean removes the entity.
 */
package com.bea.wlwgen;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.bean.DuplicateConversationException;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import java.util.HashMap;

import javax.ejb.DuplicateKeyException;

public class LargeFileBMPContAdpt implements ContainerAdaptor {

	/**
	 * Case numbers here must match the switch below; a name missing from the table falls through
	 * to stub.invoke.
	 */
	static HashMap _methodMap = new HashMap();
	static {
		_methodMap.put("subscription", new Integer(0));
		_methodMap.put("readFileReadLine1", new Integer(1));
		_methodMap.put("dBInsert", new Integer(2));
		_methodMap.put("readFileSetProperties", new Integer(3));
		_methodMap.put("readFileReadLine11", new Integer(4));
	}

	public Object getBean(DispBean dispBean,Request request) throws Exception {
		String conversationID = request.getService().getConversationID();
		LargeFileBMPContHome home = (LargeFileBMPContHome)dispBean.getHome();

		// only a direct request with the create action starts a new conversation
		if ( ( request.getService().getControlID() != null ) || ( request.getDispMethod().getAction() != 1 ) ) {
			// A control request, or any action other than 1, reuses the stored conversation keyed
			// by its ID.
			return home.findByPrimaryKey(conversationID);
		}
		try {
			return home.create(request);
		}
		catch( DuplicateKeyException e ) {
			// An ID already in use is reported as a duplicate conversation with the ID attached.
			throw new DuplicateConversationException("Duplicate conversation id "+conversationID, conversationID);
		}
	}

public InvokeResult invokeOnBean(Object bean, Request request) {
try {
LargeFileBMPContIntf stub = (LargeFileBMPContIntf)bean;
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
return stub.subscription(request);
case 1:
return stub.readFileReadLine1(request);
case 2:
return stub.dBInsert(request);
case 3:
return stub.readFileSetProperties(request);
case 4:
return stub.readFileReadLine11(request);
}
}
}
return stub.invoke(request);
}
catch( Exception e ) {
// Any failure, including a failed cast, is returned in the result.
InvokeResult result = new InvokeResult();
result.exception = e;
return result;
}
}

	public void removeBean(Object bean) throws Exception{
		LargeFileBMPContIntf stub = (LargeFileBMPContIntf)bean;
		stub.remove();
	}
}
