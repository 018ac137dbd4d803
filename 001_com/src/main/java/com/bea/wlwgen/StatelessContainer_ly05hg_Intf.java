/*
 * Interface the local object casts each bean instance to. It lists the business methods the local
 * object forwards as well as lifecycle callbacks and other accessors. Because it extends
 * WLEnterpriseBean, the same reference also exposes the __WL_ bookkeeping methods the local object
 * uses around each call. The final Impl class declares only the lifecycle callbacks, so the other
 * methods here are inherited from GenericStatelessSLSBContImpl.
 */
package com.bea.wlwgen;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface StatelessContainer_ly05hg_Intf
	extends WLEnterpriseBean
{
	
	java.lang.String
	 getComponentURI ()
	;
	
	com.bea.wlw.runtime.core.bean.ContainerAdaptor
	 getAdaptor ()
	;
	
	java.lang.String
	 getBeanName ()
	;
	
	/**
	 * The four getDispFile overloads differ only in how the file is identified: by String, by
	 * Request, by String plus a flag, or by Invocable.
	 */
	com.bea.wlw.runtime.core.dispatcher.DispFile
	 getDispFile (java.lang.String arg0)
	;
	
	com.bea.wlw.runtime.core.dispatcher.DispFile
	 getDispFile (com.bea.wlw.runtime.core.request.Request arg0)
	;
	
	com.bea.wlw.runtime.core.dispatcher.DispFile
	 getDispFile (java.lang.String arg0, boolean arg1)
	;
	
	com.bea.wlw.runtime.core.dispatcher.DispFile
	 getDispFile (com.bea.wlw.runtime.core.container.Invocable arg0)
	;
	
	/**
	 * Only getEnvEntry declares NamingException; getRequiredEnvEntry declares no checked
	 * exception.
	 */
	java.lang.Object
	 getEnvEntry (java.lang.String arg0)
	throws javax.naming.NamingException
	;
	
	java.lang.Object
	 getRequiredEnvEntry (java.lang.String arg0)
	;
	
	void
	 setSessionContext(javax.ejb.SessionContext arg0)
	;
	
	void
	 ejbCreate ()
	throws javax.ejb.CreateException
	;
	
	/**
	 * The local object shown wraps getAdaptor, ___wlw___12finish34, getService and invoke;
	 * invokeBase has no wrapper there.
	 */
	com.bea.wlw.runtime.core.dispatcher.InvokeResult
	 ___wlw___12finish34(com.bea.wlw.runtime.core.request.Request arg0)
	;
	
	com.bea.wlw.runtime.core.dispatcher.InvokeResult
	 getService(com.bea.wlw.runtime.core.request.Request arg0)
	;
	
	com.bea.wlw.runtime.core.dispatcher.InvokeResult
	 invoke(com.bea.wlw.runtime.core.request.Request arg0)
	;
	
	com.bea.wlw.runtime.core.dispatcher.InvokeResult
	 invokeBase(com.bea.wlw.runtime.core.request.Request arg0)
	;
	
	void
	 ejbActivate()
	;
	
	void
	 ejbPassivate()
	;
	
	void
	 ejbRemove()
	;
	
}
