/*
 * Gives a control access to its service handle by reading it from the ControlContext held in
 * context, and rejects any call through an extended interface by throwing ControlException.
 */
package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlContext;
import com.bea.control.ControlSource;
import com.bea.control.Extensible;
import com.bea.control.ExternalCallbackTarget;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Method;

import weblogic.jws.ServiceHandle;
import weblogic.jws.control.ControlException;

/*
* The base implementation of the EventControl.
*/

public class EventControlImpl
implements EventControl, Extensible, ExternalCallbackTarget,
ControlSource
{
  static final long serialVersionUID = 1L;
  private static final Logger _log =
    new InternalLogger("com.bea.wlw.runtime.core.control.EventControlImpl");

  ControlContext context;

  public ServiceHandle getService()
  {
    // context must be set before this is called; if it is null the call fails with a
    // NullPointerException.
    return context.getService();
  }

  // Extensible implementation
  // Extending the control interface is not supported.
  public Object invoke(Method method, Object[] args) throws Exception
  {
    throw new ControlException ("EventControl callin interface can not be extended");
  }

}
