package com.bea.wlw.runtime.core.call;

import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.text.MessageFormat;

import weblogic.jws.ServiceHandle;

/**
 * Common parts shared by all calls, primarily in the area of callback location.
 */
public abstract class BaseCall implements Call {
	/**
	 * Set from a ServiceHandleImpl but exposed only as the ServiceHandle interface.
	 */
	protected ServiceHandle _callbackHandle;
	private static final Logger _log = new InternalLogger(
		"com.bea.wlw.runtime.core.call.BaseCall");
	
	public void setCallbackLocation(ServiceHandleImpl handle) {
		_callbackHandle = handle;
	}
	
	protected ServiceHandle getCallbackLocation() {
		return _callbackHandle;
	}
	
	// Conversation ID passed to the other side for use in further callbacks.
	protected String _conversationID;
	public void setConversationID(String conversationID) {
		_conversationID = conversationID;
	}
	
	protected String _echoedConversationID;
	public void setEchoedConversationID(String conversationID) {
		_echoedConversationID = conversationID;
	}

	/**
	 * Perform the actual call to the applied service handle.
	 * 
	 * @param sH handle to be invoked
	 * @return the call's response
	 */
	public abstract Response invoke (ServiceHandleImpl sH) throws Exception;

	/**
	 * Closes quietly. A null stream is ignored, and an IOException is only logged, never thrown,
	 * so callers can use this in cleanup paths.
	 */
	public void close(InputStream is) {
		try {
			if (is != null) {
				is.close();
			}
		} catch (IOException ioe) {
			// Log and consume exception
			if (_log.isErrorEnabled())  {
				final Object[] __args = new Object[1];
				__args[0] = ioe.getMessage();
				final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Error closing input stream: {0}", __args));
				_log.error(__msg, ioe);
			}
		}
	}
	
	/**
	 * Same contract as close(InputStream): null is ignored and an IOException is logged only.
	 */
	public void close(Reader r) {
		try {
			if (r != null) {
				r.close();
			}
		} catch (IOException ioe) {
			// Log and consume exception
			if (_log.isErrorEnabled())  {
				final Object[] __args = new Object[1];
				__args[0] = ioe.getMessage();
				final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Error closing reader: {0}", __args));
				_log.error(__msg, ioe);
			}
		}
	}
	
	/**
	 * Same contract as close(InputStream): null is ignored and an IOException is logged only.
	 */
	public void close(OutputStream os) {
		try {
			if (os != null) {
				os.close();
			}
		} catch (IOException ioe) {
			// Log and consume exception
			if (_log.isErrorEnabled())  {
				final Object[] __args = new Object[1];
				__args[0] = ioe.getMessage();
				final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Error closing output stream: {0}", __args));
				_log.error(__msg, ioe);
			}
		}
	}

	/**
	 * Same contract as close(InputStream): null is ignored and an IOException is logged only.
	 */
	public void close(Writer w) {
		try {
			if (w != null) {
				w.close();
			}
		} catch (IOException ioe) {
			// Log and consume exception
			if (_log.isErrorEnabled())  {
				final Object[] __args = new Object[1];
				__args[0] = ioe.getMessage();
				final String __msg = Wiki.wikiToPlainText(MessageFormat.format("Error closing writer: {0}", __args));
				_log.error(__msg, ioe);
			}
		}
	}
	
	  public void setTimeout(int timeout)
	  {
		this.timeout = timeout;
	}
	
	  public int getTimeout()
	  { 	
	    return timeout;
	}
	
	  /**
	   * Stored here for subclasses and is not read by this class.
	   */
	  protected int timeout = 0;

}
