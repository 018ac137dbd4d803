package com.bea.control.timer;

import com.bea.control.TimerControl;
import com.bea.wlw.util.Logger;
import com.bea.wlw.util.internal.ControlResources;
import com.bea.wlw.util.internal.WlwLogger;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.events.EventRef;

/**
 * Dispatches timeouts to Timer Control Callback implementations by sending
 * the onTimeout event through the control handle.
 */
public class CallbackDispatcher {

    /**
     * This method is used to notify a Timer Control Callback implementation
     * of a timeout.
     *
     * @param invocationHandle the handle of the associated ControlImplementation
     * that owns the TimerControl
     * @param payload any data associated with the timer
     * @param triggeredAt the time that the timer fired (ala <code>Date:getTime()</code>).
     */
    public static void dispatch(ControlHandle invocationHandle,
            Serializable payload,
            long triggeredAt)
    throws IllegalAccessException, 
        IllegalArgumentException, 
        InvocationTargetException {

        // Argument order must match onTimeout(long, Serializable); the long is boxed because
        // sendEvent takes an Object array.
        Object[] sendArgs = new Object[] {
            new Long(triggeredAt),
            payload
        };

        invocationHandle.sendEvent(EVENT_REF, sendArgs);
    }

    private static Logger logger = WlwLogger.getInstance(CallbackDispatcher.class);

    // Cache the EventRef so that it doesn't have to be recreated on every message dispatch.
    private static final EventRef EVENT_REF;

    private static final String ON_TIMEOUT = "onTimeout";
    static {
        try {
            // The parameter types must match the Callback signature exactly or getMethod throws
            // NoSuchMethodException.
            Method callback = TimerControl.Callback.class.getMethod(ON_TIMEOUT,
                                                                    new Class[] {
                                                                        long.class,
                                                                        Serializable.class
                                                                    });
            EVENT_REF = new EventRef(callback);
        }
        catch (Exception e) {
            String msg = ControlResources.getString("timer_control_dispatcher_init_error");
            logger.error(msg, e);
            throw new ControlException(msg, e);
        }
    }
}
