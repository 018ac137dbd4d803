package com.bea.wlwgen;

import java.io.Serializable;

import javax.ejb.EJBException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.EntityEJBLocalObject;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * This impl class implements the local interface for the Enterprise Java Bean:
 *	 PersistentContainer.
 *
 */
public final class PersistentContainer_e9wgdm_ELOImpl
	extends EntityEJBLocalObject
	implements LargeFileBMPContIntf, PlatformConstants, Serializable
{

	/**
	 * Implements the method:
	 *	public com.bea.wlw.runtime.core.dispatcher.InvokeResult subscription(com.bea.wlw.runtime.core.request.Request request)
	 * with the following throws clause:
	 *
	 *	<I>none</I>
	 */
	public com.bea.wlw.runtime.core.dispatcher.InvokeResult subscription(com.bea.wlw.runtime.core.request.Request request)
	{
		Throwable _harvested_exception = null;
		InvocationWrapper _invWrap = null;
		com.bea.wlw.runtime.core.dispatcher.InvokeResult _retVal = null;
		PersistentContainer_e9wgdm_Intf _bean = null;
		int _oldMethodState = 0;

		final PersistentContainer_e9wgdm_LocalHomeImpl _ejbhome = (PersistentContainer_e9wgdm_LocalHomeImpl) getEJBLocalHome();
		final MethodDescriptor _md = _ejbhome.md_eo_subscription_com_bea_wlw_runtime_core_request_Request;

		// Invoke preInvoke() with DummyContextHandler, but if preInvoke() says it
		// needs a real CH, then invoke it again with a real CH.
		try
		{
			// Most calls are served by the shared dummy context handler, which avoids allocating a
			// handler per call. preInvoke signals with NeedRealContextHandlerError when it needs
			// the real arguments, and only then is a handler built around the request.
			_invWrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
		}
		catch (NeedRealContextHandlerError nrche)
		{
			_invWrap = super.preInvoke(_md, new EJBContextHandler(_md,new Object[] { request }));
		}

		// The bean comes from the wrapper that preInvoke returned. If preInvoke throws anything
		// other than NeedRealContextHandlerError, it propagates before a bean is obtained, and
		// postInvoke is never called.
		_bean = (PersistentContainer_e9wgdm_Intf) _invWrap.getBean();

		// save the bean's method state and switch to the invocation state
		// for the duration of the call.
		_oldMethodState = _bean.__WL_getMethodState();

		try
		{
			// The bean is in state 128 only for the length of the business call. The previous
			// state is read before the try block so that the finally block can put it back whether
			// the call returns or throws.
			_bean.__WL_setMethodState(128);

			_retVal = _bean.subscription(request);
		}
		catch (Throwable t)
		{
			// Every Throwable from the bean, including Errors, is caught here rather than
			// rethrown, so the method state is restored first and postInvoke gets the exception to
			// act on. Once an exception has been harvested, _retVal stays null.
			_harvested_exception = t;
		}
		finally
		{
			// The method state is restored before postInvoke runs, so postInvoke sees the bean in
			// its earlier state rather than the invocation state.
			_bean.__WL_setMethodState(_oldMethodState);
		}

		try
		{
			// postInvoke runs on both success and failure and is given the harvested Throwable, or
			// null if there was none. A bean exception can only reach the caller if postInvoke
			// rethrows it; if postInvoke returns normally, the caller gets _retVal.
			super.postInvoke(_invWrap,_harvested_exception);
		}
		catch (Exception ex)
		{
			// An EJBException from postInvoke passes through unchanged. Any other Exception is
			// wrapped, with its stack trace copied into the message and kept as the cause. Errors
			// are not caught here and propagate as they are.
			if (ex instanceof EJBException)
				throw (EJBException) ex;
			else
				throw new EJBException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.subscription():"+EOL+StackTraceUtils.throwable2StackTrace(ex),ex) ;
		}
		// This is reached only when postInvoke completes without throwing.
		return _retVal;
	}

	/**
	 * Implements the method:
	 *	public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine11(com.bea.wlw.runtime.core.request.Request request)
	 * with the following throws clause:
	 *
	 *	<I>none</I>
	 */
	public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine11(com.bea.wlw.runtime.core.request.Request request)
	{
		Throwable _harvested_exception = null;
		InvocationWrapper _invWrap = null;
		com.bea.wlw.runtime.core.dispatcher.InvokeResult _retVal = null;
		PersistentContainer_e9wgdm_Intf _bean = null;
		int _oldMethodState = 0;

		final PersistentContainer_e9wgdm_LocalHomeImpl _ejbhome = (PersistentContainer_e9wgdm_LocalHomeImpl) getEJBLocalHome();
		final MethodDescriptor _md = _ejbhome.md_eo_readFileReadLine11_com_bea_wlw_runtime_core_request_Request;

		// Invoke preInvoke() with DummyContextHandler, but if preInvoke() says it
		// needs a real CH, then invoke it again with a real CH.
		try
		{
			// This uses the same two-step preInvoke as subscription(). The real context handler is
			// built only when preInvoke asks for one.
			_invWrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
		}
		catch (NeedRealContextHandlerError nrche)
		{
			_invWrap = super.preInvoke(_md, new EJBContextHandler(_md,new Object[] { request }));
		}

		_bean = (PersistentContainer_e9wgdm_Intf) _invWrap.getBean();

		// save the bean's method state and switch to the invocation state
		// for the duration of the call.
		_oldMethodState = _bean.__WL_getMethodState();

		try
		{
			// The bean is switched to state 128 for this call only. The finally block below
			// restores the state saved just above.
			_bean.__WL_setMethodState(128);

			_retVal = _bean.readFileReadLine11(request);
		}
		catch (Throwable t)
		{
			_harvested_exception = t;
		}
		finally
		{
			_bean.__WL_setMethodState(_oldMethodState);
		}

		try
		{
			// postInvoke decides the outcome using the Throwable harvested from the bean call, or
			// null.
			super.postInvoke(_invWrap,_harvested_exception);
		}
		catch (Exception ex)
		{
			if (ex instanceof EJBException)
				throw (EJBException) ex;
			else
				throw new EJBException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.readFileReadLine11():"+EOL+StackTraceUtils.throwable2StackTrace(ex),ex) ;
		}
		return _retVal;
	}

	/**
	 * Implements the method:
	 *	public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileSetProperties(com.bea.wlw.runtime.core.request.Request request)
	 * with the following throws clause:
	 *
	 *	<I>none</I>
	 */
	public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileSetProperties(com.bea.wlw.runtime.core.request.Request request)
	{
		Throwable _harvested_exception = null;
		InvocationWrapper _invWrap = null;
		com.bea.wlw.runtime.core.dispatcher.InvokeResult _retVal = null;
		PersistentContainer_e9wgdm_Intf _bean = null;
		int _oldMethodState = 0;

		final PersistentContainer_e9wgdm_LocalHomeImpl _ejbhome = (PersistentContainer_e9wgdm_LocalHomeImpl) getEJBLocalHome();
		final MethodDescriptor _md = _ejbhome.md_eo_readFileSetProperties_com_bea_wlw_runtime_core_request_Request;

		// Invoke preInvoke() with DummyContextHandler, but if preInvoke() says it
		// needs a real CH, then invoke it again with a real CH.
		try
		{
			// This uses the same two-step preInvoke as subscription(). The real context handler is
			// built only when preInvoke asks for one.
			_invWrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
		}
		catch (NeedRealContextHandlerError nrche)
		{
			_invWrap = super.preInvoke(_md, new EJBContextHandler(_md,new Object[] { request }));
		}

		_bean = (PersistentContainer_e9wgdm_Intf) _invWrap.getBean();

		// save the bean's method state and switch to the invocation state
		// for the duration of the call.
		_oldMethodState = _bean.__WL_getMethodState();

		try
		{
			// The bean is switched to state 128 for this call only. The finally block below
			// restores the state saved just above.
			_bean.__WL_setMethodState(128);

			_retVal = _bean.readFileSetProperties(request);
		}
		catch (Throwable t)
		{
			_harvested_exception = t;
		}
		finally
		{
			_bean.__WL_setMethodState(_oldMethodState);
		}

		try
		{
			// postInvoke decides the outcome using the Throwable harvested from the bean call, or
			// null.
			super.postInvoke(_invWrap,_harvested_exception);
		}
		catch (Exception ex)
		{
			if (ex instanceof EJBException)
				throw (EJBException) ex;
			else
				throw new EJBException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.readFileSetProperties():"+EOL+StackTraceUtils.throwable2StackTrace(ex),ex) ;
		}
		return _retVal;
	}

	/**
	 * Implements the method:
	 *	public com.bea.wlw.runtime.core.dispatcher.InvokeResult dBInsert(com.bea.wlw.runtime.core.request.Request request)
	 * with the following throws clause:
	 *
	 *	<I>none</I>
	 */
	public com.bea.wlw.runtime.core.dispatcher.InvokeResult dBInsert(com.bea.wlw.runtime.core.request.Request request)
	{
		Throwable _harvested_exception = null;
		InvocationWrapper _invWrap = null;
		com.bea.wlw.runtime.core.dispatcher.InvokeResult _retVal = null;
		PersistentContainer_e9wgdm_Intf _bean = null;
		int _oldMethodState = 0;

		final PersistentContainer_e9wgdm_LocalHomeImpl _ejbhome = (PersistentContainer_e9wgdm_LocalHomeImpl) getEJBLocalHome();
		final MethodDescriptor _md = _ejbhome.md_eo_dBInsert_com_bea_wlw_runtime_core_request_Request;

		// Invoke preInvoke() with DummyContextHandler, but if preInvoke() says it
		// needs a real CH, then invoke it again with a real CH.
		try
		{
			// This uses the same two-step preInvoke as subscription(). The real context handler is
			// built only when preInvoke asks for one.
			_invWrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
		}
		catch (NeedRealContextHandlerError nrche)
		{
			_invWrap = super.preInvoke(_md, new EJBContextHandler(_md,new Object[] { request }));
		}

		_bean = (PersistentContainer_e9wgdm_Intf) _invWrap.getBean();

		// save the bean's method state and switch to the invocation state
		// for the duration of the call.
		_oldMethodState = _bean.__WL_getMethodState();

		try
		{
			// The bean is switched to state 128 for this call only. The finally block below
			// restores the state saved just above.
			_bean.__WL_setMethodState(128);

			_retVal = _bean.dBInsert(request);
		}
		catch (Throwable t)
		{
			_harvested_exception = t;
		}
		finally
		{
			_bean.__WL_setMethodState(_oldMethodState);
		}

		try
		{
			// postInvoke decides the outcome using the Throwable harvested from the bean call, or
			// null.
			super.postInvoke(_invWrap,_harvested_exception);
		}
		catch (Exception ex)
		{
			if (ex instanceof EJBException)
				throw (EJBException) ex;
			else
				throw new EJBException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.dBInsert():"+EOL+StackTraceUtils.throwable2StackTrace(ex),ex) ;
		}
		return _retVal;
	}

	/**
	 * Implements the method:
	 *	public com.bea.wlw.runtime.core.dispatcher.InvokeResult invoke(com.bea.wlw.runtime.core.request.Request request)
	 * with the following throws clause:
	 *
	 *	<I>none</I>
	 */
	public com.bea.wlw.runtime.core.dispatcher.InvokeResult invoke(com.bea.wlw.runtime.core.request.Request request)
	{
		Throwable _harvested_exception = null;
		InvocationWrapper _invWrap = null;
		com.bea.wlw.runtime.core.dispatcher.InvokeResult _retVal = null;
		PersistentContainer_e9wgdm_Intf _bean = null;
		int _oldMethodState = 0;

		final PersistentContainer_e9wgdm_LocalHomeImpl _ejbhome = (PersistentContainer_e9wgdm_LocalHomeImpl) getEJBLocalHome();
		final MethodDescriptor _md = _ejbhome.md_eo_invoke_com_bea_wlw_runtime_core_request_Request;

		// Invoke preInvoke() with DummyContextHandler, but if preInvoke() says it
		// needs a real CH, then invoke it again with a real CH.
		try
		{
			// This uses the same two-step preInvoke as subscription(). The real context handler is
			// built only when preInvoke asks for one.
			_invWrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
		}
		catch (NeedRealContextHandlerError nrche)
		{
			_invWrap = super.preInvoke(_md, new EJBContextHandler(_md,new Object[] { request }));
		}

		_bean = (PersistentContainer_e9wgdm_Intf) _invWrap.getBean();

		// save the bean's method state and switch to the invocation state
		// for the duration of the call.
		_oldMethodState = _bean.__WL_getMethodState();

		try
		{
			// The bean is switched to state 128 for this call only. The finally block below
			// restores the state saved just above.
			_bean.__WL_setMethodState(128);

			_retVal = _bean.invoke(request);
		}
		catch (Throwable t)
		{
			_harvested_exception = t;
		}
		finally
		{
			_bean.__WL_setMethodState(_oldMethodState);
		}

		try
		{
			// postInvoke decides the outcome using the Throwable harvested from the bean call, or
			// null.
			super.postInvoke(_invWrap,_harvested_exception);
		}
		catch (Exception ex)
		{
			if (ex instanceof EJBException)
				throw (EJBException) ex;
			else
				throw new EJBException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.invoke():"+EOL+StackTraceUtils.throwable2StackTrace(ex),ex) ;
		}
		return _retVal;
	}

	/**
	 * Implements the method:
	 *	public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine1(com.bea.wlw.runtime.core.request.Request request)
	 * with the following throws clause:
	 *
	 *	<I>none</I>
	 */
	public com.bea.wlw.runtime.core.dispatcher.InvokeResult readFileReadLine1(com.bea.wlw.runtime.core.request.Request request)
	{
		Throwable _harvested_exception = null;
		InvocationWrapper _invWrap = null;
		com.bea.wlw.runtime.core.dispatcher.InvokeResult _retVal = null;
		PersistentContainer_e9wgdm_Intf _bean = null;
		int _oldMethodState = 0;

		final PersistentContainer_e9wgdm_LocalHomeImpl _ejbhome = (PersistentContainer_e9wgdm_LocalHomeImpl) getEJBLocalHome();
		final MethodDescriptor _md = _ejbhome.md_eo_readFileReadLine1_com_bea_wlw_runtime_core_request_Request;

		// Invoke preInvoke() with DummyContextHandler, but if preInvoke() says it
		// needs a real CH, then invoke it again with a real CH.
		try
		{
			// This uses the same two-step preInvoke as subscription(). The real context handler is
			// built only when preInvoke asks for one.
			_invWrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
		}
		catch (NeedRealContextHandlerError nrche)
		{
			_invWrap = super.preInvoke(_md, new EJBContextHandler(_md,new Object[] { request }));
		}

		_bean = (PersistentContainer_e9wgdm_Intf) _invWrap.getBean();

		// save the bean's method state and switch to the invocation state
		// for the duration of the call.
		_oldMethodState = _bean.__WL_getMethodState();

		try
		{
			// The bean is switched to state 128 for this call only. The finally block below
			// restores the state saved just above.
			_bean.__WL_setMethodState(128);

			_retVal = _bean.readFileReadLine1(request);
		}
		catch (Throwable t)
		{
			_harvested_exception = t;
		}
		finally
		{
			_bean.__WL_setMethodState(_oldMethodState);
		}

		try
		{
			// postInvoke decides the outcome using the Throwable harvested from the bean call, or
			// null.
			super.postInvoke(_invWrap,_harvested_exception);
		}
		catch (Exception ex)
		{
			if (ex instanceof EJBException)
				throw (EJBException) ex;
			else
				throw new EJBException("Unexpected exception in com.bea.wlwgen.LargeFileBMPContImpl.readFileReadLine1():"+EOL+StackTraceUtils.throwable2StackTrace(ex),ex) ;
		}
		return _retVal;
	}

	/**
	 * Implements the method:
	 *	public abstract void remove()
	 * with the following throws clause:
	 *
	 *	javax.ejb.RemoveException
	 * in the class:
	 *   <code>javax.ejb.EJBLocalObject</code>.
	 */
	public void remove()
		throws javax.ejb.RemoveException
	{
		final PersistentContainer_e9wgdm_LocalHomeImpl _ejbhome = (PersistentContainer_e9wgdm_LocalHomeImpl) getEJBLocalHome();
		// Removal goes entirely through the superclass, using the home's remove descriptor. This
		// method does not touch the method state or call preInvoke itself.
		super.remove(_ejbhome.md_eo_remove);
	}

	/**
	 * We throw an EJBException if we think an attempt has been made
	 * to pass a local reference to a remote client.
	 */
	private void writeObject(java.io.ObjectOutputStream out)
		throws java.io.IOException
	{
		 // The class is declared Serializable, but serializing an instance always fails here.
		 // EJBException is unchecked, so it escapes the IOException signature.
		 throw new EJBException("Attempt to pass a reference to an "
		 	+ "EJBLocalObject to a remote client.  A local EJB "
			+ "component may only be accessed by clients co-located "
			+ "in the same ear or standalone jar file.");
	}

	/**
	 * We throw an EJBException if we think an attempt has been made
	 * to pass a local reference to a remote client.
	 */
	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException, ClassNotFoundException
	{
		 // Deserialization always fails in the same way, so a local reference can never be rebuilt
		 // from a stream.
		 throw new EJBException("Attempt to pass a reference to an "
		 		+ "EJBLocalObject to a remote client.  A local EJB "
				+ "component may only be accessed by clients co-located "
				+ "in the same ear or standalone jar file.");
	}


}
