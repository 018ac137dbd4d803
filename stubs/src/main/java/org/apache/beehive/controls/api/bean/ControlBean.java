// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the public face of a control bean.
package org.apache.beehive.controls.api.bean;

import org.apache.beehive.controls.api.context.ControlBeanContext;

public interface ControlBean
{
    String getControlID();

    ControlBeanContext getControlBeanContext();

    Class getControlInterface();
}
