/*
 * Declares what the container calls on one bean instance: the Request-taking business methods that
 * ELOImpl forwards, accessors for name, component URI, dispatch files and environment entries, and
 * the session lifecycle callbacks. Through WLEnterpriseBean it also brings in the __WL_ state
 * accessors that ELOImpl calls on the bean. StatelessContainer_chqbk6_Impl implements it.
 */
package com.bea.wlwgen;

public interface StatelessContainer_chqbk6_Intf
    extends weblogic.ejb20.interfaces.WLEnterpriseBean
{


public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine11(com.bea.wlw.runtime.core.request.Request a0);


public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileSetProperties(com.bea.wlw.runtime.core.request.Request a0);


public com.bea.wlw.runtime.core.dispatcher.InvokeResult dBInsert(com.bea.wlw.runtime.core.request.Request a0);


public com.bea.wlw.runtime.core.dispatcher.InvokeResult invoke(com.bea.wlw.runtime.core.request.Request a0);


public com.bea.wlw.runtime.core.dispatcher.InvokeResult invokeBase(com.bea.wlw.runtime.core.request.Request a0);


public com.bea.wlw.runtime.core.bean.ContainerAdaptor getAdaptor();


public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine1(com.bea.wlw.runtime.core.request.Request a0);


public java.lang.String getBeanName();


public java.lang.String getComponentURI();


/**
 * getDispFile is overloaded by Invocable, Request, String, and String plus boolean. A one-argument
 * call with a bare null literal is therefore ambiguous and does not compile.
 */
public com.bea.wlw.runtime.core.dispatcher.DispFile getDispFile(com.bea.wlw.runtime.core.container.Invocable a0);


public com.bea.wlw.runtime.core.dispatcher.DispFile getDispFile(com.bea.wlw.runtime.core.request.Request a0);


public com.bea.wlw.runtime.core.dispatcher.DispFile getDispFile(java.lang.String a0);


public com.bea.wlw.runtime.core.dispatcher.DispFile getDispFile(java.lang.String a0, boolean a1);


/**
 * getEnvEntry declares NamingException, while getRequiredEnvEntry declares no checked exception,
 * so callers of the latter need no try block.
 */
public java.lang.Object getEnvEntry(java.lang.String a0)
    throws javax.naming.NamingException;


public java.lang.Object getRequiredEnvEntry(java.lang.String a0);



    public void ejbActivate();

    public void ejbPassivate();

    public void ejbRemove();


    public void setSessionContext(javax.ejb.SessionContext a0);

    public void ejbCreate()
        throws javax.ejb.CreateException;

}
