// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the context a control implementation sees: its bean, properties, handle and services.
package org.apache.beehive.controls.api.context;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.beancontext.BeanContextServices;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.apache.beehive.controls.api.bean.ControlBean;
import org.apache.beehive.controls.api.events.EventSet;

/**
 * Beehive's ControlBeanContext also declares accessors for a method's parameter names, parameter
 * values and parameter property sets; this stub declares none of them.
 */
public interface ControlBeanContext extends BeanContextServices
{
    ControlBean getControlBean();

    Class getControlInterface();

    <T extends Annotation> T getControlPropertySet(Class<T> propertySet);

    <T extends Annotation> T getMethodPropertySet(Method m, Class<T> propertySet);

    ControlHandle getControlHandle();

    <T> T getService(Class<T> serviceClass, Object selector);

    void addLifeCycleListener(LifeCycle listener);

    void removeLifeCycleListener(LifeCycle listener);

    @EventSet
    interface LifeCycle
    {
        void onCreate();

        void onPropertyChange(PropertyChangeEvent pce);

        void onVetoableChange(PropertyChangeEvent pce) throws PropertyVetoException;
    }
}
