/*
 * Wraps a TimerControl implementation in a control bean so that each interface call passes through
 * the Beehive invoke pipeline. Each public TimerControl method builds an argument array and
 * obtains the implementation with ensureControl. It then runs preInvoke, forwards the call, and
 * runs postInvoke in a finally block with the result or the thrown exception. A static block
 * resolves the reflective Method objects and parameter names once per class load, and fixes an
 * ordered interceptor list for start, restart, stop and the onTimeout callback. Timeout events
 * reach the registered Callback listener through the inner CallbackNotifier, which runs that
 * callback's interceptor list around delivery, while typed getters and setters expose
 * annotation-backed properties by PropertyKey.
 */
package com.bea.control;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;
import java.util.TooManyListenersException;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;
import org.apache.beehive.controls.runtime.bean.UnicastEventNotifier;
import org.apache.beehive.controls.spi.svc.Interceptor;
import org.apache.beehive.controls.spi.svc.InterceptorPivotException;

public class TimerControlBean
    extends ControlBean
    implements TimerControl
{
    /**
     * Reflective handles on the TimerControl interface methods, resolved once in the static block;
     * each is passed to preInvoke and postInvoke so the runtime and interceptors can tell which
     * operation is running.
     */
    static final Method startMethod;
    static final Method setCoalesceEventsMethod;
    static final Method restartMethod;
    static final Method setTimeoutAtMethod;
    static final Method isRunningMethod;
    static final Method getTimeoutAtMethod;
    static final Method stopMethod;
    static final Method setTimeoutDelayMethod;
    static final Method setRepeatsEveryDurationMethod;
    static final Method getCoalesceEventsMethod;
    static final Method getPayloadMethod;
    static final Method setRepeatsEverySecondsMethod;
    static final Method getTimeoutMethod;
    static final Method setPayloadMethod;
    static final Method getRepeatsEveryMethod;
    static final Method setTimeoutSecondsMethod;
    /**
     * Handle for Callback.onTimeout; it is used only by CallbackNotifier for preEvent and
     * postEvent, not by any interface method.
     */
    static final Method callbackOnTimeoutEvent;

    /**
     * Parameter names keyed by Method, filled in the static block and read by getParameterNames. A
     * method with no parameters maps to an empty array rather than being absent, so every method
     * listed here is answered from this map and never falls through to the superclass.
     */
    static HashMap<Method,String[]> methodParamMap
      = new HashMap<Method,String[]>();

    /**
     * Interceptor class names for the four operations that take a chain; each is assigned twice in
     * the static block, the second time in prioritized order. Every other method calls the shorter
     * preInvoke/postInvoke forms with no list.
     */
    private static String[] startMethodInterceptors;
    private static String[] restartMethodInterceptors;
    private static String[] stopMethodInterceptors;
    private static String[] callbackOnTimeoutEventInterceptors;

    private static final long serialVersionUID = 1L;

    static {
        try {
            startMethod = TimerControl.class.getMethod("start");
            methodParamMap.put(startMethod, new String[]{});
            // getMethod needs the exact parameter types, so boolean.class and long.class select
            // the primitive signatures; Boolean.class or Long.class would not match.
            setCoalesceEventsMethod = TimerControl.class.getMethod("setCoalesceEvents", boolean.class);
            methodParamMap.put(setCoalesceEventsMethod, new String[]{"coalesceEvents"});
            restartMethod = TimerControl.class.getMethod("restart");
            methodParamMap.put(restartMethod, new String[]{});
            setTimeoutAtMethod = TimerControl.class.getMethod("setTimeoutAt", java.util.Date.class);
            methodParamMap.put(setTimeoutAtMethod, new String[]{"time"});
            isRunningMethod = TimerControl.class.getMethod("isRunning");
            methodParamMap.put(isRunningMethod, new String[]{});
            getTimeoutAtMethod = TimerControl.class.getMethod("getTimeoutAt");
            methodParamMap.put(getTimeoutAtMethod, new String[]{});
            stopMethod = TimerControl.class.getMethod("stop");
            methodParamMap.put(stopMethod, new String[]{});
            // setTimeout is overloaded: the String form is stored here as setTimeoutDelayMethod
            // and the long form further down as setTimeoutSecondsMethod, each with its own
            // parameter name; setRepeatsEvery is split the same way into Duration and Seconds.
            setTimeoutDelayMethod = TimerControl.class.getMethod("setTimeout", String.class);
            methodParamMap.put(setTimeoutDelayMethod, new String[]{"delay"});
            setRepeatsEveryDurationMethod = TimerControl.class.getMethod("setRepeatsEvery", String.class);
            methodParamMap.put(setRepeatsEveryDurationMethod, new String[]{"duration"});
            getCoalesceEventsMethod = TimerControl.class.getMethod("getCoalesceEvents");
            methodParamMap.put(getCoalesceEventsMethod, new String[]{});
            getPayloadMethod = TimerControl.class.getMethod("getPayload");
            methodParamMap.put(getPayloadMethod, new String[]{});
            setRepeatsEverySecondsMethod = TimerControl.class.getMethod("setRepeatsEvery", long.class);
            methodParamMap.put(setRepeatsEverySecondsMethod, new String[]{"seconds"});
            getTimeoutMethod = TimerControl.class.getMethod("getTimeout");
            methodParamMap.put(getTimeoutMethod, new String[]{});
            setPayloadMethod = TimerControl.class.getMethod("setPayload", Serializable.class);
            methodParamMap.put(setPayloadMethod, new String[]{"payload"});
            getRepeatsEveryMethod = TimerControl.class.getMethod("getRepeatsEvery");
            methodParamMap.put(getRepeatsEveryMethod, new String[]{});
            setTimeoutSecondsMethod = TimerControl.class.getMethod("setTimeout", long.class);
            methodParamMap.put(setTimeoutSecondsMethod, new String[]{"seconds"});
            // The callback is looked up on the nested Callback interface, and its two parameters
            // are named time and data in that order.
            callbackOnTimeoutEvent = TimerControl.Callback.class.getMethod("onTimeout", long.class, Serializable.class);
            methodParamMap.put(callbackOnTimeoutEvent, new String[]{"time", "data"});
        } catch (NoSuchMethodException e) {
            // Wrapping in ExceptionInInitializerError makes any name or signature mismatch with
            // TimerControl fail class loading, so no static Method field is left unassigned.
            throw new ExceptionInInitializerError(e);
        }

        // Each chain holds a single interceptor here, so pivot handling in the invoke paths
        // involves at most that one name.
        startMethodInterceptors = new String[]{
            "com.bea.control.interceptors.TransactionInterceptor",
        };

        restartMethodInterceptors = new String[]{
            "com.bea.control.interceptors.TransactionInterceptor",
        };

        stopMethodInterceptors = new String[]{
            "com.bea.control.interceptors.TransactionInterceptor",
        };

        callbackOnTimeoutEventInterceptors = new String[]{
            "com.bea.control.interceptors.TransactionInterceptor",
        };

        // Replaces each list with the order returned by prioritizeInterceptors; preEvent walks
        // that order front to back and postEvent walks it backwards.
        startMethodInterceptors = org.apache.beehive.controls.runtime.bean.InterceptorUtils.prioritizeInterceptors(startMethodInterceptors);
        restartMethodInterceptors = org.apache.beehive.controls.runtime.bean.InterceptorUtils.prioritizeInterceptors(restartMethodInterceptors);
        stopMethodInterceptors = org.apache.beehive.controls.runtime.bean.InterceptorUtils.prioritizeInterceptors(stopMethodInterceptors);
        callbackOnTimeoutEventInterceptors = org.apache.beehive.controls.runtime.bean.InterceptorUtils.prioritizeInterceptors(callbackOnTimeoutEventInterceptors);
    }

    /**
     * Public constructor for a bean inside a given context; it fixes TimerControl as the control
     * interface.
     */
    public TimerControlBean(ControlBeanContext beanContext, String controlId, PropertyMap initialProperties) {
        this(beanContext, controlId, initialProperties, TimerControl.class);
    }

    /**
     * No-argument form for bean-style instantiation, passing a null context, id and property map
     * through to the other constructors.
     */
    public TimerControlBean() {
        this(null, null, null);
    }

    /**
     * Subclasses can pass their own control class here. The Callback notifier is registered during
     * construction, which is why onTimeout and the listener methods can cast getEventNotifier's
     * result to CallbackNotifier.
     */
    protected TimerControlBean(ControlBeanContext beanContext, String controlId, PropertyMap initialProperties, Class controlClass) {
        super(beanContext, controlId, initialProperties, controlClass);
        setEventNotifier(TimerControl.Callback.class, new CallbackNotifier());
    }

    @Override
    protected String [] getParameterNames(Method m) {
        // The static map is checked first and the superclass second, so names for the interface
        // methods come from the table built at class load.
        if (methodParamMap.containsKey(m)) {
            return methodParamMap.get(m);
        }
        return super.getParameterNames(m);
    }

    /**
     * ensureControl runs before the try, so if obtaining the implementation fails, neither
     * preInvoke nor postInvoke runs for this call.
     */
    public void start() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        String pivotedInterceptor = null;

        try {
            // If an interceptor pivots in preInvoke, target.start() is skipped. The catch records
            // which interceptor pivoted and returns, and the finally block still calls postInvoke
            // with that name.
            preInvoke(startMethod, argArray, startMethodInterceptors);
            target.start();
        } catch (InterceptorPivotException pivotException) {
            pivotedInterceptor = pivotException.getInterceptorName();
            return;
        } catch (Throwable t) {
            // thrown is set before rethrowing so the finally block reports the failure to
            // postInvoke. Errors and runtime exceptions pass through unchanged, and anything
            // checked is wrapped in UndeclaredThrowableException because start declares no checked
            // exceptions.
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            // A void method has no result, so postInvoke gets null as the return value whether the
            // call succeeded or not.
            Object rv = null;
            postInvoke(startMethod, argArray, rv, thrown, startMethodInterceptors, pivotedInterceptor);
        }
    }

    /**
     * This setter has no interceptor chain. It uses the shorter preInvoke/postInvoke forms and has
     * no pivot branch, so any exception from preInvoke takes the generic path below.
     */
    public void setCoalesceEvents(boolean coalesceEvents) {
        // The primitive argument is autoboxed into the array given to preInvoke and postInvoke,
        // while the target itself receives the unboxed value.
        Object[] argArray = new Object[]{coalesceEvents};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();

        try {
            preInvoke(setCoalesceEventsMethod, argArray);
            target.setCoalesceEvents(coalesceEvents);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(setCoalesceEventsMethod, argArray, rv, thrown);
        }
    }

    /**
     * Same shape as start, using restartMethod and its own chain; a pivot skips target.restart()
     * but still reaches postInvoke.
     */
    public void restart() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        String pivotedInterceptor = null;

        try {
            preInvoke(restartMethod, argArray, restartMethodInterceptors);
            target.restart();
        } catch (InterceptorPivotException pivotException) {
            pivotedInterceptor = pivotException.getInterceptorName();
            return;
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(restartMethod, argArray, rv, thrown, restartMethodInterceptors, pivotedInterceptor);
        }
    }

    /**
     * The Date is forwarded as given, and preInvoke and postInvoke see that same reference through
     * argArray.
     */
    public void setTimeoutAt(java.util.Date time) {
        Object[] argArray = new Object[]{time};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();

        try {
            preInvoke(setTimeoutAtMethod, argArray);
            target.setTimeoutAt(time);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(setTimeoutAtMethod, argArray, rv, thrown);
        }
    }

    public boolean isRunning() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        // retval starts as false so that, if the target throws, the finally block still has a
        // value to box and report alongside the exception.
        boolean retval = false;

        try {
            preInvoke(isRunningMethod, argArray);
            retval = target.isRunning();
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            // The boolean is boxed for postInvoke: on success it holds the target's answer, and on
            // failure it holds the initial false.
            Object rv = retval;
            postInvoke(isRunningMethod, argArray, rv, thrown);
        }
        // Reached only when nothing escaped the try, so the value returned here always came from
        // the target.
        return retval;
    }

    public java.util.Date getTimeoutAt() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        // null is both the starting value and what postInvoke receives if the target throws before
        // retval is assigned.
        java.util.Date retval = null;

        try {
            preInvoke(getTimeoutAtMethod, argArray);
            retval = target.getTimeoutAt();
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = retval;
            postInvoke(getTimeoutAtMethod, argArray, rv, thrown);
        }
        return retval;
    }

    /**
     * Third operation with pivot handling, parallel to start and restart.
     */
    public void stop() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        String pivotedInterceptor = null;

        try {
            preInvoke(stopMethod, argArray, stopMethodInterceptors);
            target.stop();
        } catch (InterceptorPivotException pivotException) {
            // Returning from the catch still runs the finally block, which is how the pivoted name
            // reaches postInvoke.
            pivotedInterceptor = pivotException.getInterceptorName();
            return;
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(stopMethod, argArray, rv, thrown, stopMethodInterceptors, pivotedInterceptor);
        }
    }

    /**
     * String-delay overload; its parameter name delay in methodParamMap separates it from the
     * seconds overload in getParameterNames.
     */
    public void setTimeout(String delay) {
        Object[] argArray = new Object[]{delay};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();

        try {
            preInvoke(setTimeoutDelayMethod, argArray);
            target.setTimeout(delay);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(setTimeoutDelayMethod, argArray, rv, thrown);
        }
    }

    /**
     * Duration-string form of setRepeatsEvery, reported to the pipeline under
     * setRepeatsEveryDurationMethod.
     */
    public void setRepeatsEvery(String duration) {
        Object[] argArray = new Object[]{duration};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();

        try {
            preInvoke(setRepeatsEveryDurationMethod, argArray);
            target.setRepeatsEvery(duration);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(setRepeatsEveryDurationMethod, argArray, rv, thrown);
        }
    }

    /**
     * Like isRunning, this defaults to false on the failure path, so postInvoke always receives a
     * Boolean.
     */
    public boolean getCoalesceEvents() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        boolean retval = false;

        try {
            preInvoke(getCoalesceEventsMethod, argArray);
            retval = target.getCoalesceEvents();
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = retval;
            postInvoke(getCoalesceEventsMethod, argArray, rv, thrown);
        }
        return retval;
    }

    /**
     * Returns the target's payload; retval stays null for postInvoke if the target throws.
     */
    public java.io.Serializable getPayload() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        java.io.Serializable retval = null;

        try {
            preInvoke(getPayloadMethod, argArray);
            retval = target.getPayload();
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = retval;
            postInvoke(getPayloadMethod, argArray, rv, thrown);
        }
        return retval;
    }

    /**
     * seconds is boxed to a Long in argArray, so for example 30 reaches preInvoke as
     * Long.valueOf(30).
     */
    public void setRepeatsEvery(long seconds) {
        Object[] argArray = new Object[]{seconds};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();

        try {
            preInvoke(setRepeatsEverySecondsMethod, argArray);
            target.setRepeatsEvery(seconds);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(setRepeatsEverySecondsMethod, argArray, rv, thrown);
        }
    }

    public long getTimeout() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        // postInvoke sees 0 when the target throws. There a genuine 0 from the target can be told
        // apart only by the thrown argument.
        long retval = 0;

        try {
            preInvoke(getTimeoutMethod, argArray);
            retval = target.getTimeout();
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = retval;
            postInvoke(getTimeoutMethod, argArray, rv, thrown);
        }
        return retval;
    }

    /**
     * The payload reference goes into argArray unchanged, so interceptors see exactly what the
     * target receives.
     */
    public void setPayload(java.io.Serializable payload) {
        Object[] argArray = new Object[]{payload};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();

        try {
            preInvoke(setPayloadMethod, argArray);
            target.setPayload(payload);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(setPayloadMethod, argArray, rv, thrown);
        }
    }

    /**
     * Returns a String, although the repeat interval can be set from either a String or a long.
     */
    public String getRepeatsEvery() {
        Object[] argArray = new Object[]{};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();
        String retval = null;

        try {
            preInvoke(getRepeatsEveryMethod, argArray);
            retval = target.getRepeatsEvery();
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = retval;
            postInvoke(getRepeatsEveryMethod, argArray, rv, thrown);
        }
        return retval;
    }

    /**
     * Long overload of setTimeout, reported under setTimeoutSecondsMethod with the parameter name
     * seconds.
     */
    public void setTimeout(long seconds) {
        Object[] argArray = new Object[]{seconds};
        Throwable thrown = null;
        TimerControl target = (TimerControl)ensureControl();

        try {
            preInvoke(setTimeoutSecondsMethod, argArray);
            target.setTimeout(seconds);
        } catch (Throwable t) {
            thrown = t;
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            throw new UndeclaredThrowableException(t);
        } finally {
            Object rv = null;
            postInvoke(setTimeoutSecondsMethod, argArray, rv, thrown);
        }
    }

    /**
     * Key for the controlImplementation member of BaseProperties, read and written through the
     * bean's property map by the pair below.
     */
    public static final PropertyKey ControlImplementationKey = new PropertyKey(BaseProperties.class,"controlImplementation");

    /**
     * The setters are synchronized on the bean and the getters are not; the same holds for every
     * property pair below.
     */
    public synchronized void setControlImplementation(String value) {
        setControlProperty(ControlImplementationKey, value);
    }

    public String getControlImplementation() {
        return (String)getControlProperty(ControlImplementationKey);
    }

    /**
     * Each TimerSettings member gets its own key, built from the annotation type and the member
     * name.
     */
    public static final PropertyKey TimerSettingTimeoutKey = new PropertyKey(TimerSettings.class, "timeout");

    public synchronized void setTimerSettingTimeout(String value) {
        setControlProperty(TimerSettingTimeoutKey, value);
    }

    public String getTimerSettingTimeout() {
        return (String)getControlProperty(TimerSettingTimeoutKey);
    }

    public static final PropertyKey TimerSettingTimeoutSecondsKey = new PropertyKey(TimerSettings.class, "timeoutSeconds");

    public synchronized void setTimerSettingTimeoutSeconds(long value) {
        setControlProperty(TimerSettingTimeoutSecondsKey, value);
    }

    /**
     * The stored value is cast to Long and unboxed, so it has to be a non-null Long for this
     * getter to return.
     */
    public long getTimerSettingTimeoutSeconds() {
        return (Long)getControlProperty(TimerSettingTimeoutSecondsKey);
    }

    public static final PropertyKey TimerSettingRepeatsEveryKey = new PropertyKey(TimerSettings.class, "repeatsEvery");

    public synchronized void setTimerSettingRepeatsEvery(String value) {
        setControlProperty(TimerSettingRepeatsEveryKey, value);
    }

    public String getTimerSettingRepeatsEvery() {
        return (String)getControlProperty(TimerSettingRepeatsEveryKey);
    }

    /**
     * The seconds form of the repeat interval is a separate key from the repeatsEvery string, so
     * setting one leaves the other as it was.
     */
    public static final PropertyKey TimerSettingRepeatsEverySecondsKey = new PropertyKey(TimerSettings.class, "repeatsEverySeconds");

    public synchronized void setTimerSettingRepeatsEverySeconds(long value) {
        setControlProperty(TimerSettingRepeatsEverySecondsKey, value);
    }

    public long getTimerSettingRepeatsEverySeconds() {
        return (Long)getControlProperty(TimerSettingRepeatsEverySecondsKey);
    }

    public static final PropertyKey TimerSettingCoalesceEventsKey = new PropertyKey(TimerSettings.class, "coalesceEvents");

    public synchronized void setTimerSettingCoalesceEvents(boolean value) {
        setControlProperty(TimerSettingCoalesceEventsKey, value);
    }

    /**
     * Uses the is prefix because the value is boolean; the stored Boolean is unboxed in the same
     * way as the long getters.
     */
    public boolean isTimerSettingCoalesceEvents() {
        return (Boolean)getControlProperty(TimerSettingCoalesceEventsKey);
    }

    public static final PropertyKey TimerSettingTransactionalKey = new PropertyKey(TimerSettings.class, "transactional");

    public synchronized void setTimerSettingTransactional(boolean value) {
        setControlProperty(TimerSettingTransactionalKey, value);
    }

    public boolean isTimerSettingTransactional() {
        return (Boolean)getControlProperty(TimerSettingTransactionalKey);
    }

    /**
     * The JNDI settings are plain String properties, stored and returned without any conversion.
     */
    public static final PropertyKey TimerSettingJndiContextFactoryKey = new PropertyKey(TimerSettings.class, "jndiContextFactory");

    public synchronized void setTimerSettingJndiContextFactory(String value) {
        setControlProperty(TimerSettingJndiContextFactoryKey, value);
    }

    public String getTimerSettingJndiContextFactory() {
        return (String)getControlProperty(TimerSettingJndiContextFactoryKey);
    }

    public static final PropertyKey TimerSettingJndiProviderURLKey = new PropertyKey(TimerSettings.class, "jndiProviderURL");

    public synchronized void setTimerSettingJndiProviderURL(String value) {
        setControlProperty(TimerSettingJndiProviderURLKey, value);
    }

    public String getTimerSettingJndiProviderURL() {
        return (String)getControlProperty(TimerSettingJndiProviderURLKey);
    }

    /**
     * Event notifier for Callback that delivers to its single listener and, on each onTimeout,
     * runs the callback interceptor chain around delivery. As an inner class it uses the outer
     * bean's getEventNotifier and ensureInterceptor, and passes the outer bean to the
     * interceptors.
     */
    protected class CallbackNotifier extends UnicastEventNotifier implements TimerControl.Callback,Serializable {
       private static final long serialVersionUID = 1L;

        public void onTimeout(long time, java.io.Serializable data) {
            Throwable thrown = null;
            // Fetches the notifier registered for Callback from the outer bean instead of using
            // this, then takes its one listener.
            CallbackNotifier notifier = (CallbackNotifier)getEventNotifier(TimerControl.Callback.class);
            TimerControl.Callback listener = (TimerControl.Callback)notifier.getListener();
            String pivotedInterceptor = null;

            // The check comes before preEvent, so when no listener is registered no interceptor
            // runs for the event.
            if (listener == null) {
                // No listener registered: the event is dropped.
                return;
            }

            // Arguments are boxed only after the listener check; for example, a time of 1000
            // becomes a Long in slot 0, and data stays in slot 1.
            Object[] argArray = new Object[]{time,data};

            try {
                // A pivot from preEvent skips listener.onTimeout; the name attached in preEvent is
                // kept so that postEvent can begin from that interceptor.
                preEvent(callbackOnTimeoutEvent, argArray, callbackOnTimeoutEventInterceptors);
                listener.onTimeout(time, data);
            } catch (InterceptorPivotException pivotException) {
                pivotedInterceptor = pivotException.getInterceptorName();
                return;
            } catch (Throwable t) {
                // Listener failures are recorded for postEvent and then rethrown to whoever fired
                // the event, with checked exceptions wrapped as in the invoke methods.
                thrown = t;
                if (t instanceof Error) {
                    throw (Error)t;
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException)t;
                }
                throw new UndeclaredThrowableException(t);
            } finally {
                Object rv = null;
                postEvent(callbackOnTimeoutEvent, argArray, rv, thrown, callbackOnTimeoutEventInterceptors, pivotedInterceptor);
            }
        }

        /**
         * Runs the chain front to back and stops at the first pivot, after attaching that
         * interceptor's name to the exception so the catch in onTimeout can read it with
         * getInterceptorName. Interceptors after the pivoting one never receive preEvent.
         */
        private void preEvent(Method method, Object[] argArray, String[] interceptors) throws InterceptorPivotException {
            for (String name : interceptors ) {
                Interceptor interceptor = ensureInterceptor(name);
                try {
                    interceptor.preEvent(TimerControlBean.this, TimerControl.Callback.class, method, argArray);
                } catch (InterceptorPivotException pivotException) {
                    pivotException.setInterceptorName(name);
                    throw pivotException;
                }
            }
        }

        /**
         * Worked example: with a chain A, B, C where B pivots in preEvent, the loop visits C
         * (skipped because the name differs), then B (a match, so pivotedInterceptor is reset),
         * then A. postEvent therefore reaches B and A, the two that received preEvent. With no
         * pivot, all three run, C first.
         */
        private void postEvent(Method method, Object[] argArray, Object retval, Throwable t, String[] interceptors, String pivotedInterceptor) {
            for (int i = interceptors.length - 1; i >= 0; i--) {
                String name = interceptors[i];
                // After a pivot, only the pivoting interceptor and those before it get postEvent.
                if ((pivotedInterceptor == null) || name.equals(pivotedInterceptor)) {
                    // Clearing the name after the match lets every earlier interceptor pass the
                    // test on later iterations.
                    pivotedInterceptor = null;
                    Interceptor interceptor = ensureInterceptor(name);
                    interceptor.postEvent(TimerControlBean.this, TimerControl.Callback.class, method, argArray, retval, t);
                }
            }
        }
    }

    /**
     * Adds the listener to the Callback notifier; if the notifier's addListener refuses it with
     * TooManyListenersException, that exception propagates to the caller.
     */
    public synchronized void addCallbackListener(TimerControl.Callback listener) throws TooManyListenersException {
        CallbackNotifier notifier = (CallbackNotifier)getEventNotifier(TimerControl.Callback.class);
        notifier.addListener(listener);
    }

    /**
     * Removes the listener through the same notifier that onTimeout reads, so later events no
     * longer reach it.
     */
    public synchronized void removeCallbackListener(TimerControl.Callback listener) {
        CallbackNotifier notifier = (CallbackNotifier)getEventNotifier(TimerControl.Callback.class);
        notifier.removeListener(listener);
    }
    /**
     * Sizes the array from the notifier's current count and lets the notifier fill it, all under
     * the same bean lock that add and remove take.
     */
    public synchronized Object[] getCallbackListeners() {
        CallbackNotifier notifier = (CallbackNotifier)getEventNotifier(TimerControl.Callback.class);
        TimerControl.Callback[] listeners = new TimerControl.Callback[notifier.getListenerCount()];
        notifier.getListeners(listeners);
        return listeners;
    }

    /**
     * Static, so one map is shared by every TimerControlBean instance and handed to the superclass
     * through getPropertyMapCache.
     */
    private static HashMap annotCache = new HashMap();

    /**
     * Returns the class-wide cache rather than a map belonging to this instance.
     */
    protected Map getPropertyMapCache() {
        return annotCache;
    }
}
