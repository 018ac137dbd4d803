package com.bea.wlw.runtime.core.control;

import weblogic.jws.ServiceHandle;
import weblogic.jws.control.Control;

/**
 * Control that gives access to the handle of the service it is used in.
 */
public interface EventControl extends Control
{
  /**
   * Retrieves the handle of the service.
   *
   * @return The service handle.
   */
  public ServiceHandle getService();
}
