package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlFactory;

/**
 * Control factory for the EventControl.
 */

public interface EventControlFactory extends ControlFactory
{
  /**
   * Creates the instance.
   * @return The new instance.
   */
  public EventControl create();

}
