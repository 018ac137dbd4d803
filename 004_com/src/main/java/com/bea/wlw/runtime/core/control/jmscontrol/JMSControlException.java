/*
 * Checked exception that the descriptor code throws when JMS control annotations or destination
 * settings are missing or invalid.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

public class JMSControlException extends Exception {
	
	public JMSControlException() {
		super();
		
	}
	
	public JMSControlException(String msg) {
		super(msg);
	}
	
	public JMSControlException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public JMSControlException(Throwable cause) {
		super(cause);
	}

}
