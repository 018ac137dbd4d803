/*
 * Serializable contract for resetting a proxy, reporting its ID and sending named context events.
 */
package com.bea.wlw.runtime.core.container;

import java.io.Serializable;

public interface ProxyHandler extends Serializable {
	public void resetProxy(); 
	public String getID();
	public void sendContextEvent(String methodName, Object[] args);
}
