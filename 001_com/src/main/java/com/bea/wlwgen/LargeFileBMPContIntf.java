package com.bea.wlwgen;

import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the conversation entity with the typed methods the adapter selects by name, plus
 * the generic invoke used when no name matches.
 */
public interface LargeFileBMPContIntf extends EJBLocalObject {
	
		InvokeResult subscription(Request request);
		
		InvokeResult readFileReadLine1(Request request);
		
		InvokeResult dBInsert(Request request);
		
		InvokeResult readFileSetProperties(Request request);
		
		InvokeResult readFileReadLine11(Request request);
		
		InvokeResult invoke(Request request);
}
