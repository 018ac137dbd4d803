// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): a service that runs around the operations and events of a control.
package org.apache.beehive.controls.spi.svc;

import java.lang.reflect.Method;

import org.apache.beehive.controls.api.bean.ControlBean;

public interface Interceptor
{
    void preInvoke(ControlBean cb, Method m, Object[] args) throws InterceptorPivotException;

    void postInvoke(ControlBean cb, Method m, Object[] args, Object retval, Throwable t);

    void preEvent(ControlBean cb, Class eventSet, Method m, Object[] args) throws InterceptorPivotException;

    void postEvent(ControlBean cb, Class eventSet, Method m, Object[] args, Object retval, Throwable t);
}
