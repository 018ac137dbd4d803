/*
 * Holds a JavaCall outcome: a return value and, once setFault is called, a JavaFault wrapping the
 * exception. faultOccurred checks only the fault. toString prefers the fault string, then the
 * value, then "null". getHeaders returns null.
 */
package com.bea.wlw.runtime.core.call;

import org.w3c.dom.Element;

public class JavaResponse implements Response {

	private JavaFault _fault = null;
	private Object _retValue = null;

	public boolean faultOccurred() {
		return (_fault != null);
	}

	public void setFault(Exception e) {
		_fault = new JavaFault(e);
	}

	public Fault getFault() {
		return _fault;
	}

	public void setReturnValue(Object retValue) {
		_retValue = retValue;
	}

	public Object getReturnValue() {
		return _retValue;
	}

	public String toString() {
		return (_fault != null ? _fault.getFaultString() : (_retValue != null ? _retValue
				.toString()
				: "null"));
	}

	public Element[] getHeaders() {
		return null;
	}

}
