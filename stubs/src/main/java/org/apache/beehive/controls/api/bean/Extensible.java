// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): an implementation that serves the methods of extension interfaces.
package org.apache.beehive.controls.api.bean;

import java.lang.reflect.Method;

public interface Extensible
{
    Object invoke(Method m, Object[] args) throws Throwable;
}
