/*
 * Describes a failed call by a code, a message and a detail text.
 */
package com.bea.wlw.runtime.core.call;

public interface Fault {	

	public String getFaultCode();
	
	public String getFaultString();
	
	public String getFaultDetail();
}
