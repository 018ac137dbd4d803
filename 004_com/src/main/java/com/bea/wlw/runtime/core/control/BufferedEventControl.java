package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlExtension;

/**
 * Extensible variant of the EventControl.
 */
public interface BufferedEventControl extends ControlExtension, EventControl
{
  void noOp();
}
