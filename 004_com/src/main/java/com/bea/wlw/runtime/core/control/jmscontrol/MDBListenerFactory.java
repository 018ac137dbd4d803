package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.control.ControlFactory;

/**
 * Factory for JMS listener controls.
 */

public interface MDBListenerFactory extends ControlFactory {

	/**
	 * Each call returns a new listener control instance.
	 */
	MDBListener create();
}
