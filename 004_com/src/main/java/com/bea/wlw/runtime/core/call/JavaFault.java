/*
 * Adapts an exception to Fault. The fault code is always "Exception", the fault string is the
 * exception's localized message, and the detail comes from Config.getStackTraceForMessages. All
 * three are fixed at construction.
 */
package com.bea.wlw.runtime.core.call;

import com.bea.wlw.runtime.core.util.Config;

public class JavaFault implements Fault {

	private Exception _e;
	private String _faultString;
	private String _detail;
	
	JavaFault(Exception e) {
		_e = e;
		_faultString = e.getLocalizedMessage();
		_detail = Config.getStackTraceForMessages(e);
	}
		
	public String getFaultCode() {
		return "Exception";
	}

	public String getFaultString() {
		return _faultString;
	}
	
	public String getFaultDetail() {
		return _detail;		
	}
	
	public java.lang.Exception getException() {
		return _e;
	}	
}
