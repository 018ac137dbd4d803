/*
 * Stateless bean implementation whose four named entry points each delegate to the inherited
 * invoke, matching the adapter's table.
 */
package com.bea.wlwgen;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.bean.SLSBContainerBean;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

public class LargeFileSLSBContImpl extends SLSBContainerBean {
		
	/**
	 * Returns the inherited adapter unchanged.
	 */
	public ContainerAdaptor getAdaptor() {
		return super.getAdaptor();
	}
	
		
			/**
			 * Typed entry reached through the adapter's case 0.
			 */
			public InvokeResult readFileReadLine1(Request request) {
				return super.invoke(request);
			}
			
			public InvokeResult dBInsert(Request request) {
				return super.invoke(request);
			}
			
			public InvokeResult readFileSetProperties(Request request) {
				return super.invoke(request);
			}
			
			public InvokeResult readFileReadLine11(Request request) {
				return super.invoke(request);
			}
			
		
}
