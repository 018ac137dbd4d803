// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the base of the generated classes that inject contextual services into an implementation.
package org.apache.beehive.controls.runtime.bean;

public class ImplInitializer
{
    public void initServices(ControlBean bean, Object target)
    {
    }

    public void resetServices(ControlBean bean, Object target)
    {
    }
}
