// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the root context of a container that hosts controls.
package org.apache.beehive.controls.api.context;

import java.lang.reflect.InvocationTargetException;

import org.apache.beehive.controls.api.bean.ControlBean;
import org.apache.beehive.controls.api.events.EventRef;

public interface ControlContainerContext extends ControlBeanContext
{
    void beginContext();

    void endContext();

    ControlHandle getControlHandle(ControlBean bean);

    Object dispatchEvent(ControlHandle handle, EventRef event, Object[] args)
        throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
}
