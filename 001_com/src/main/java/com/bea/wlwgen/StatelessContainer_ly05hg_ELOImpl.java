/*
 * Local object for a stateless session bean. Each business method reads its MethodDescriptor from
 * the local home and calls preInvoke to get an InvocationWrapper that holds a bean instance. It
 * then runs the bean's method with the bean's method state set to 128 and afterwards restores the
 * previous state. Any Throwable caught along the way goes to postInvoke, and only what postInvoke
 * throws reaches the caller. Serialization in either direction always throws, so this reference
 * cannot cross to a remote client.
 */
package com.bea.wlwgen;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class StatelessContainer_ly05hg_ELOImpl
	extends StatelessEJBLocalObject
	implements GenericStatelessSLSBContIntf, PlatformConstants, Serializable
{

	public ContainerAdaptor
	 getAdaptor()
	{
		Throwable ___t = null;
		// The cast assumes the home is StatelessContainer_ly05hg_LocalHomeImpl, whose public
		// descriptor field names this method; any other home type gives a ClassCastException.
		MethodDescriptor ___md = ((StatelessContainer_ly05hg_LocalHomeImpl) super.getEJBLocalHome()).md_eo_getAdaptor;

  	InvocationWrapper ___wrap;
		try {
      // The shared DummyContextHandler is tried first; if preInvoke throws
      // NeedRealContextHandlerError, the call is retried with a real EJBContextHandler built from
      // the descriptor and the argument array, which is empty here because getAdaptor takes no
      // arguments.
      ___wrap = super.preInvoke(___md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError ___e) {
      ___wrap = super.preInvoke(___md, new EJBContextHandler(___md, new Object[0]));
		}	

		StatelessContainer_ly05hg_Intf ___bean = (StatelessContainer_ly05hg_Intf) ___wrap.getBean();
		
ContainerAdaptor ___result = null;
		
		// The old state is saved so that the finally block can put it back whether the bean
		// returns or throws.
		int ___oldMethodState = ___bean.__WL_getMethodState();
		try {
			// business method state
			___bean.__WL_setMethodState(128);

			
___result = ((StatelessContainer_ly05hg_Intf) ___bean).getAdaptor();
			


		} catch(Throwable ___e) {
			// Every Throwable, Errors included, is held instead of thrown, so postInvoke always
			// runs and decides whether the bean's failure reaches the caller.
			___t = ___e;
		} finally {
			___bean.__WL_setMethodState(___oldMethodState);
		}

		try {

			// postInvoke runs after the method state has been restored, and it receives the
			// captured Throwable, or null on success.
			super.postInvoke(___wrap, ___t);

		} catch(Exception ejb_internal_exception_) {
			// EJBExceptions pass through unchanged, and any other Exception is wrapped with its
			// stack trace text appended after EOL; Errors are not caught here and propagate as
			// they are.
			if(ejb_internal_exception_ instanceof EJBException) {	
				throw (EJBException) ejb_internal_exception_;
			}
			throw new EJBException(
				"Unexpected exception in com.bea.wlwgen.GenericStatelessSLSBContImpl.getAdaptor():" 
					+ EOL + StackTraceUtils.throwable2StackTrace(ejb_internal_exception_)																,																ejb_internal_exception_);
		}
		
		// This is null when the bean threw but postInvoke did not.
		return ___result;
	}

	

	public InvokeResult
	 ___wlw___12finish34(Request request)
	{
		Throwable ___t = null;
		MethodDescriptor ___md = ((StatelessContainer_ly05hg_LocalHomeImpl) super.getEJBLocalHome()).md_eo____wlw___12finish34_com_bea_wlw_runtime_core_request_Request;

  	InvocationWrapper ___wrap;
		try {
      ___wrap = super.preInvoke(___md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError ___e) {
      // The fallback handler's argument array carries the request, so the real context handler
      // sees the call's actual argument.
      ___wrap = super.preInvoke(___md, new EJBContextHandler(___md, new Object[] {request}));
		}	

		StatelessContainer_ly05hg_Intf ___bean = (StatelessContainer_ly05hg_Intf) ___wrap.getBean();
		
InvokeResult ___result = null;
		
		int ___oldMethodState = ___bean.__WL_getMethodState();
		try {
			___bean.__WL_setMethodState(128);

			
// The request is forwarded unchanged, and the bean's InvokeResult is returned only after
// postInvoke succeeds.
___result = ((StatelessContainer_ly05hg_Intf) ___bean).___wlw___12finish34(request);
			


		} catch(Throwable ___e) {
			___t = ___e;
		} finally {
			___bean.__WL_setMethodState(___oldMethodState);
		}

		try {

			super.postInvoke(___wrap, ___t);

		} catch(Exception ejb_internal_exception_) {
			if(ejb_internal_exception_ instanceof EJBException) {	
				throw (EJBException) ejb_internal_exception_;
			}
			throw new EJBException(
				"Unexpected exception in com.bea.wlwgen.GenericStatelessSLSBContImpl.___wlw___12finish34():" 
					+ EOL + StackTraceUtils.throwable2StackTrace(ejb_internal_exception_)																,ejb_internal_exception_);
		}
		
		return ___result;
	}

	
	
	public InvokeResult
	 getService(Request request)
	{
		Throwable ___t = null;
		MethodDescriptor ___md = ((StatelessContainer_ly05hg_LocalHomeImpl) super.getEJBLocalHome()).md_eo_getService_com_bea_wlw_runtime_core_request_Request;

  	InvocationWrapper ___wrap;
		try {
      ___wrap = super.preInvoke(___md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError ___e) {
      // Same two-step handler choice as the other methods, with the request as the single
      // argument.
      ___wrap = super.preInvoke(___md, new EJBContextHandler(___md, new Object[] {request}));
		}	

		StatelessContainer_ly05hg_Intf ___bean = (StatelessContainer_ly05hg_Intf) ___wrap.getBean();
		
InvokeResult ___result = null;
		
		int ___oldMethodState = ___bean.__WL_getMethodState();
		try {
			___bean.__WL_setMethodState(128);

			
___result = ((StatelessContainer_ly05hg_Intf) ___bean).getService(request);
			


		} catch(Throwable ___e) {
			___t = ___e;
		} finally {
			___bean.__WL_setMethodState(___oldMethodState);
		}

		try {

			super.postInvoke(___wrap, ___t);

		} catch(Exception ejb_internal_exception_) {
			if(ejb_internal_exception_ instanceof EJBException) {	
				throw (EJBException) ejb_internal_exception_;
			}
			throw new EJBException(
				"Unexpected exception in com.bea.wlwgen.GenericStatelessSLSBContImpl.getService():" 
					+ EOL + StackTraceUtils.throwable2StackTrace(ejb_internal_exception_)																,ejb_internal_exception_);
		}
		
		return ___result;
	}

	

	public InvokeResult
	 invoke(Request request)
	{
		Throwable ___t = null;
		MethodDescriptor ___md = ((StatelessContainer_ly05hg_LocalHomeImpl) super.getEJBLocalHome()).md_eo_invoke_com_bea_wlw_runtime_core_request_Request;

  	InvocationWrapper ___wrap;
		try {
      ___wrap = super.preInvoke(___md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError ___e) {
      // Same two-step handler choice as the other methods, with the request as the single
      // argument.
      ___wrap = super.preInvoke(___md, new EJBContextHandler(___md, new Object[] {request}));
		}	

		StatelessContainer_ly05hg_Intf ___bean = (StatelessContainer_ly05hg_Intf) ___wrap.getBean();
		
InvokeResult ___result = null;
		
		int ___oldMethodState = ___bean.__WL_getMethodState();
		try {
			___bean.__WL_setMethodState(128);

			
// The bean's invoke is called directly, and any exception from it is left for postInvoke to judge.
___result = ((StatelessContainer_ly05hg_Intf) ___bean).invoke(request);
			


		} catch(Throwable ___e) {
			___t = ___e;
		} finally {
			___bean.__WL_setMethodState(___oldMethodState);
		}

		try {

			super.postInvoke(___wrap, ___t);

		} catch(Exception ejb_internal_exception_) {
			if(ejb_internal_exception_ instanceof EJBException) {	
				throw (EJBException) ejb_internal_exception_;
			}
			throw new EJBException(
				"Unexpected exception in com.bea.wlwgen.GenericStatelessSLSBContImpl.invoke():" 
					+ EOL + StackTraceUtils.throwable2StackTrace(ejb_internal_exception_)																,ejb_internal_exception_);
		}
		
		return ___result;
	}


	public void remove()
	throws RemoveException
	{
		// Removal is delegated to the superclass with the home's md_eo_remove descriptor, so that
		// field must be set before remove is called.
		super.remove(((StatelessContainer_ly05hg_LocalHomeImpl) super.getEJBLocalHome()).md_eo_remove);
	}


	/**
	 * Always throws EJBException, so any attempt to serialize this local reference fails.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}
	
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		// Deserialization fails in the same way, so a copy can never be rebuilt from a stream.
		throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");

	}

}
