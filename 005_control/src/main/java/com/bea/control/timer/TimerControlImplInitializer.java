/*
 * Injects the bean's ControlBeanContext into TimerControlImpl._context after the base initializer
 * has run, and clears that field again on reset.
 */
package com.bea.control.timer;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.runtime.bean.ControlBean;
import org.apache.beehive.controls.runtime.bean.ImplInitializer;

public class TimerControlImplInitializer extends ImplInitializer {

    public void initServices(ControlBean bean, Object target) {
        TimerControlImpl impl = (TimerControlImpl) target;
        super.initServices(bean, impl);
        // setup our required contexts
        ControlBeanContext beanContext = bean.getControlBeanContext();
        try {
            ControlBeanContext context = beanContext;
            // A null context fails initialization with a ControlException rather than leaving
            // _context unset.
            if (context == null)
                throw new ControlException(
                    "Contextual service org.apache.beehive.controls.api.context.ControlBeanContext is not available");
            impl._context = context;
        }
        catch (java.lang.RuntimeException exception) {
            // Runtime exceptions, including the ControlException above, are rethrown as they are;
            // only checked exceptions get wrapped.
            throw exception;
        }
        catch (Exception exception) {
            throw new ControlException("Contextual service initialization failure", exception);
        }
    }

    public void resetServices(ControlBean bean, Object target) {
        TimerControlImpl impl = (TimerControlImpl) target;
        super.resetServices(bean, impl);
        try {
            // After a reset, the impl methods that read _context cannot run until initServices
            // sets it again.
            impl._context = null;
        }
        catch (java.lang.RuntimeException exception) {
            throw exception;
        }
        catch (Exception exception) {
            throw new ControlException("Contextual service reset failure", exception);
        }
    }
}
