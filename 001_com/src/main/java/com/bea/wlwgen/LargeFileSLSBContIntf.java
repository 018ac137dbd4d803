/*
 * Local view of the stateless bean: the generic invoke used when no table name matches, and the
 * typed methods the adapter selects.
 */
package com.bea.wlwgen;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import javax.ejb.EJBLocalObject;

public interface LargeFileSLSBContIntf extends EJBLocalObject, ContainerAdaptor.Factory {
	InvokeResult invoke(Request request);
	
		InvokeResult readFileReadLine1(Request request);
		
		InvokeResult dBInsert(Request request);
		
		InvokeResult readFileSetProperties(Request request);
		
		InvokeResult readFileReadLine11(Request request);
		
	
}
