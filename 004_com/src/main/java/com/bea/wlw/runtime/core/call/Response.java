package com.bea.wlw.runtime.core.call;

/**
 * Base interface for all responses to calls that may be made to a service (specifically for receiving a callback from a ServiceHandle.invoke).
 */
public interface Response {
	
	/**
	 * When this is true, getFault returns the failure details.
	 */
	public boolean faultOccurred();
	
	public Fault getFault();
	
	public Object getReturnValue();
}
