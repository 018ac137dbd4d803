/*
 * Server-side EJB object for a stateless SyncDispatcher bean. For each business call, preInvoke
 * supplies an InvocationWrapper holding a bean instance. The bean method then runs with its method
 * state set to 128, and the prior state is restored afterwards. The wrapper and any captured
 * failure then go to postInvoke, whose outcome decides what the caller sees. Method descriptors
 * are read from public fields of the home, so getEJBHome must return a
 * SyncDispatcher_k1mrl8_HomeImpl or the cast fails.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;
import javax.naming.NamingException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class SyncDispatcher_k1mrl8_EOImpl extends StatelessEJBObject implements SyncDispatcher, PlatformConstants {

    public Response invoke(Request params) throws ServiceException,RemoteException {
        MethodDescriptor md = ((com.bea.wlw.runtime.core.bean.SyncDispatcher_k1mrl8_HomeImpl)this.getEJBHome()).md_eo_invoke_com_bea_wlw_runtime_core_request_Request;

    Throwable eox = null;

    InvocationWrapper iw = null;
    // The shared DummyContextHandler is tried first. Only when preInvoke rejects it with
    // NeedRealContextHandlerError is an EJBContextHandler built from the descriptor and the
    // argument array, so that array is created only when needed.
    try {
       iw = super.preInvoke(md, DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError e) {
      iw = super.preInvoke(md, new EJBContextHandler(md, 
                                                   new Object[] {params}));
    }
    
    SyncDispatcher_k1mrl8_Intf bean_k1mrl8 = (SyncDispatcher_k1mrl8_Intf) iw.getBean();

    Response retVal = null;
    // The previous state is saved so the finally block can put it back whether the bean call
    // returns or throws.
    int oldState_k1mrl8 = bean_k1mrl8.__WL_getMethodState();

    try {
        bean_k1mrl8.__WL_setMethodState(128);
        retVal = bean_k1mrl8.invoke(params);
    } catch (Throwable t) {
        eox = t;
    }
    finally {
        bean_k1mrl8.__WL_setMethodState(oldState_k1mrl8);
    }

    // If postInvoke returns normally, retVal is returned, and it stays null when the bean call
    // failed. RemoteException and ServiceException thrown by postInvoke pass through unchanged.
    // Any other Exception is wrapped in UnexpectedException with its stack trace text. Errors are
    // not caught here.
    try {
       super.postInvoke(iw, eox);
       return retVal;
    } catch(Exception ex) {

       if (ex instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)ex;
       } 
       if (ex instanceof com.bea.wlw.runtime.core.dispatcher.ServiceException) {
          throw (com.bea.wlw.runtime.core.dispatcher.ServiceException)ex;
       } 
       throw new UnexpectedException("Unexpected exception in com.bea.wlw.runtime.core.bean.SyncDispatcherBean.invoke():"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(ex),ex);
    }
    }

    /**
     * Takes the same preInvoke, state swap and postInvoke path as invoke, but returns nothing and
     * lets NamingException through in place of ServiceException.
     */
    public void confirmDeployment(String p0) throws NamingException,RemoteException {
        MethodDescriptor md = ((com.bea.wlw.runtime.core.bean.SyncDispatcher_k1mrl8_HomeImpl)this.getEJBHome()).md_eo_confirmDeployment_S;

    Throwable eox = null;

    InvocationWrapper iw = null;
    try {
       iw = super.preInvoke(md, DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError e) {
      iw = super.preInvoke(md, new EJBContextHandler(md, 
                                                   new Object[] {p0}));
    }
    
    SyncDispatcher_k1mrl8_Intf bean_k1mrl8 = (SyncDispatcher_k1mrl8_Intf) iw.getBean();

    
    int oldState_k1mrl8 = bean_k1mrl8.__WL_getMethodState();

    try {
        bean_k1mrl8.__WL_setMethodState(128);
        bean_k1mrl8.confirmDeployment(p0);
    } catch (Throwable t) {
        eox = t;
    }
    finally {
        bean_k1mrl8.__WL_setMethodState(oldState_k1mrl8);
    }

    try {
       super.postInvoke(iw, eox);
    } catch(Exception ex) {

       if (ex instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)ex;
       } 
       if (ex instanceof javax.naming.NamingException) {
          throw (javax.naming.NamingException)ex;
       } 
       throw new UnexpectedException("Unexpected exception in com.bea.wlw.runtime.core.bean.SyncDispatcherBean.confirmDeployment():"+PlatformConstants.EOL+StackTraceUtils.throwable2StackTrace(ex),ex);
    }
    }

    public void remove() throws RemoveException,RemoteException {
        MethodDescriptor md = ((com.bea.wlw.runtime.core.bean.SyncDispatcher_k1mrl8_HomeImpl)this.getEJBHome()).md_eo_remove;

    // Removal goes straight to the superclass with the home's remove descriptor, and no bean
    // method state is touched.
    super.remove(md);
    }


}
