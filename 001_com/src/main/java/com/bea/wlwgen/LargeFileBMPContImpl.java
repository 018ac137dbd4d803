package com.bea.wlwgen;

import com.bea.wli.bpm.runtime.ProcessContainerBean;
import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

/**
 * Process bean implementation whose named entry points each delegate to the inherited invoke, so
 * typed and generic dispatch share one path.
 */
public class LargeFileBMPContImpl extends ProcessContainerBean {
	
	/**
	 * By the EJB rule for home business methods, this serves a home-interface method named
	 * getAdaptor.
	 */
	public ContainerAdaptor ejbHomeGetAdaptor() {
		return super.getAdaptor();
	}
	
	
			public InvokeResult subscription(Request request) {
				return super.invoke(request);
			}
			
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
