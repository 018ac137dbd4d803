/*
 * Checked exception for service handle failures, created only from within this package.
 */
package com.bea.wlw.runtime.core.dispatcher;

public class ServiceHandleException extends Exception 
{
	ServiceHandleException(String message)
	{
		super(message);
	}

	ServiceHandleException(String message, Throwable cause) {
		super(message, cause);
	}
}
