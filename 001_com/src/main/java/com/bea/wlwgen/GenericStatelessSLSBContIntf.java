/*
 * Local view of the stateless bean, declaring the generic invoke plus the typed methods the
 * adapter selects from its name table.
 */
package com.bea.wlwgen;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import javax.ejb.EJBLocalObject;

public interface GenericStatelessSLSBContIntf extends EJBLocalObject, ContainerAdaptor.Factory {
	InvokeResult invoke(Request request);
	
		InvokeResult ___wlw___12finish34(Request request);
		
		InvokeResult getService(Request request);
		
	
}
