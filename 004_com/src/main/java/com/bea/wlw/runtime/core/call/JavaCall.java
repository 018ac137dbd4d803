/*
 * Invokes a named method on a service handle in-process and wraps the outcome in a JavaResponse.
 * invoke puts the conversation ID on the target and builds an ExecRequest from the method name and
 * arguments. It attaches the callback location unless this call is itself a callback. The request
 * runs directly, or under the subject given to setSubject with the kernel identity. Checked
 * exceptions become a fault on the response, while runtime exceptions propagate to the caller.
 */
package com.bea.wlw.runtime.core.call;

import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.request.ExecResponse;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * Invoking a method on a service over java.
 * 
 */
public class JavaCall extends BaseCall {

	protected DispMethod _dispMethod;
	protected Object[] _args;
	protected boolean _isCallback;

	private AuthenticatedSubject _subject;

	public JavaCall(DispMethod dispMethod, Object[] args, boolean isCallback) {
		_dispMethod = dispMethod;
		_args = args;
		_isCallback = isCallback;
	}

	public void setSubject(AuthenticatedSubject subject) {
		_subject = subject;
	}

	protected JavaResponse createJavaResponse() {
		return new JavaResponse();
	}

    public Response invoke (ServiceHandleImpl target) throws Exception {
		JavaResponse response = createJavaResponse();
		try {
			
			// conversation information
			if(_conversationID != null) {
				target.setConversationID(_conversationID);
			}
						
			// Make the java call itself
			ExecRequest request = createExecRequest(target);
			// Only outgoing calls tell the target where to call back; a callback carries no
			// callback location.
			if (! _isCallback) {
				request.setCallbackLocation((ServiceHandleImpl)getCallbackLocation());
			}
			ExecResponse r = null;
			if (_subject != null) {
				r = (ExecResponse) runAsInvoke(target, request);
			}
			else {
				r = (ExecResponse) target.invoke(request);
			}
			// The return value is copied even when the execution also reports a fault.
			response.setReturnValue(r.getReturnValue());
			if (r.getFault() != null) {
				response.setFault(r.getFault());
			}
		} catch (Exception e) {
			// Unchecked exceptions escape invoke; only checked exceptions are turned into a
			// JavaFault on the response.
			if (e instanceof java.lang.RuntimeException)
				throw (RuntimeException) e;
			else
				response.setFault(e);			
		}
		return response;		
	}
	
	protected ExecRequest createExecRequest(ServiceHandleImpl target) {
		return new ExecRequest(null, target, _dispMethod.getName(), _args, _isCallback);
	}

	// Invokes the target as the stored subject.
	private Object runAsInvoke(final ServiceHandleImpl target, final ExecRequest request) throws Exception {
		try {
			return SecurityServiceManager.runAs(kernelID, _subject,
				new PrivilegedExceptionAction() {
					public Object run() throws Exception {
						return target.invoke(request);
					}
					});
		} catch (PrivilegedActionException e) {
			// Unwrapping the cause makes callers see the same exception as a direct invoke. A
			// non-Exception cause is wrapped in a RuntimeException, which invoke then rethrows
			// rather than turning into a fault.
			Throwable t = e.getCause();
			assert t != null;
			if (t instanceof Exception) {
				throw (Exception) t;
			} else {
				throw new RuntimeException("Unexpected exception in java call",
					t);
			}
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(_dispMethod.getName());
		sb.append('(');
		if (_args != null) {
			for (int i = 0; i < _args.length; i++) {
				if (i != 0) {
					sb.append(',');
				}
				// Null arguments print as "null", so a call to foo with 1 and null reads
				// foo(1,null).
				sb.append(_args[i] != null ? _args[i].toString() : null);
			}
		}
		sb.append(')');
		return sb.toString();
	}

	/**
	 * The kernel identity is fetched once at class initialisation and passed to every runAs.
	 */
	private static final AuthenticatedSubject kernelID = getKernelID();

	private static AuthenticatedSubject getKernelID() {
		return (AuthenticatedSubject) AccessController
				.doPrivileged(PrivilegedActions.getKernelIdentityAction());
	}
}
