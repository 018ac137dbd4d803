package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlFactory;

	/**
	 * Factory that creates instances of BufferedEventControl.
	 */
	public interface BufferedEventControlFactory extends ControlFactory 
	{ 
		/** 
		 * Create a new instance of BufferedEventControl. 
		 * @return The new instance. 
		 */ 
		BufferedEventControl create();
	}
