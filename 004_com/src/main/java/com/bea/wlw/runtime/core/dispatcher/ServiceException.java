/*
 * Wraps a failure raised while running a service, taking its message from the underlying throwable
 * and building a service stack trace on demand.
 */
package com.bea.wlw.runtime.core.dispatcher;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;

import weblogic.jws.control.ControlException;

public class ServiceException extends Exception 
{
	Throwable _t;
	ServiceStackTrace _sst;

	private transient DispFile  _dispFile;


	public ServiceException(DispFile dispFile, Throwable t)
	{
		// Reflection and control wrappers are peeled off so the stored cause, message and trace
		// describe the underlying error; a control exception with no nested exception is kept as
		// is.
		if (t instanceof InvocationTargetException)
			t = ((InvocationTargetException)t).getTargetException();
		if (t instanceof ControlException) {
			Throwable ct = ((ControlException)t).getNestedException();
			if (ct != null)
				t = ct;
		}

		_t = t;
		_dispFile= dispFile;

		initCause(_t);
	}

	/**
	 * Lazily builds the service stack trace.
	 */
	private synchronized void initSST()
	{
		// Synchronized so that concurrent callers build the trace only once.
		if (_sst == null) {
			_sst = new ServiceStackTrace(_dispFile, _t);
		}
	}


	public String getMessage()
	{
		return _t.getMessage();
	}

	public String getLocalizedMessage()
	{
		return _t.getLocalizedMessage();
	}

	public String toString()
	{
		return _t.toString() + " [ServiceException]";
	}

	public Throwable getRootCause()
	{
		return _t;
	}

	public ServiceStackTrace getServiceStackTrace()
	{
		initSST();
		return _sst;
	}

	public void prettyPrintStackTrace()
	{
		PrintWriter pw = new PrintWriter(System.err);
		prettyPrintStackTrace(pw);
		pw.flush();
	}

	public void prettyPrintStackTrace(PrintWriter pw)
	{
		getServiceStackTrace().printStackTrace(pw, false);
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The trace is built before writing because the disp file field is transient and is absent
		// after deserialization.
		initSST();
		out.defaultWriteObject();
	}

}
