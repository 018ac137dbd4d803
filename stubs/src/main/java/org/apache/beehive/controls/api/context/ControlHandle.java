// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): a handle by which an outside party (a timer, a message buffer) sends events to a control.
package org.apache.beehive.controls.api.context;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.beehive.controls.api.events.EventRef;

public interface ControlHandle extends Serializable
{
    String getControlID();

    Object sendEvent(EventRef event, Object[] args)
        throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
}
