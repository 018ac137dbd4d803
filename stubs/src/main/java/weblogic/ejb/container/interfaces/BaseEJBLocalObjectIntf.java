// Stand-in for the host server's EJB container: a local object that gives a handle to itself (an object whose
// getEJBLocalObject() returns it), and takes the events sent through the handles of its bean's controls: each is handed to
// the bean's dispatchEvent(ControlHandle, EventRef, Object[]) on an instance of the container.
package weblogic.ejb.container.interfaces;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.events.EventRef;

public interface BaseEJBLocalObjectIntf {
  Object getLocalHandle();

  Object dispatchEvent(ControlHandle handle, EventRef event, Object[] args) throws Exception;
}
