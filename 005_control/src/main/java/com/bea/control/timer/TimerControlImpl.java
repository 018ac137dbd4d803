package com.bea.control.timer;

import com.bea.control.TimerControl;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.util.Logger;
import com.bea.wlw.util.internal.ControlResources;
import com.bea.wlw.util.internal.WlwLogger;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Date;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.ControlBean;
import org.apache.beehive.controls.api.bean.ControlImplementation;
import org.apache.beehive.controls.api.context.Context;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.context.ControlHandle;

import weblogic.controls.container.ContainerInfo;

/**
 * Base TimerControl implementation; subclasses supply the timer scheduling.
 */
@ControlImplementation
public abstract class TimerControlImpl implements TimerControl,
                                                  Serializable {

    /**
     * Sets the timeout, an absolute point in time at which the TimerControl should
     * dispatch a call to the onTimeout() callback method.
     * @param timestamp a java.util.Date object instance representing an absolute point in time.
     */
    public void setTimeoutAt(Date timestamp) {
        _expiration = timestamp;
    }

    /**
     * <p>Retrieves the currently computed absolute timeout.</p>
     *
     * <p><em>NOTE:</em></p>
     *
     * <p>The default value is established at the time that start()
     * or restart() is called on the TimerControl. A value set with setTimeoutAt()
     * before start() overrides the timeout implied by the property settings.
     * For repeating timers the next scheduled timeout is queried.</p>
     *
     * @return the timeout or a null date (0 since time 0 was long ago :-).
     */
    public Date getTimeoutAt() {
        TimerSettings props = (TimerSettings)_context.getControlPropertySet(TimerSettings.class);
        // For repeating timers the service is asked for the next timeout; one-shot timers report
        // the value fixed by start().
        if (getSeconds(props.repeatsEvery(), props.repeatsEverySeconds()) > 0) {
            _nextTimeout = getNextScheduledTimeout(_timerId);
        }
        if (_nextTimeout == null) {
            // A timer that was never started reports the epoch instead of null.
            return new Date(0);
        }
        return _nextTimeout;
    }

    /**
     * Sets the callback payload that will be supplied as an argument
     * with each of the callbacks.
     * @param data the data to pass back to each callback.
     */
    public void setPayload(Serializable data) {
        // The payload is serialized when the timer is scheduled, so changing it while running
        // would have no effect and is rejected.
        if (isRunning()) {
            String msg = ControlResources.getString("timer_control_payload_error");
            throw new ControlException(msg);
        }
        _data = data;
    }

    /**
     * Gets the callback payload that will be supplied as an argument
     * with each of the callbacks.
     * @return the payload associated with this TimerControl instance.
     */
    public Serializable getPayload() {
        return _data;
    }

    
    /* (non-Javadoc)
     * @see com.bea.control.TimerControl#getCoalesceEvents()
     */
    /**
     * @deprecated
     * @see TimerControl#getCoalesceEvents
     */
    @Deprecated
    public boolean getCoalesceEvents()
    {
        TimerSettings props = (TimerSettings)_context.getControlPropertySet(TimerSettings.class);
        return props.coalesceEvents();
    }

    /* (non-Javadoc)
     * @see com.bea.control.TimerControl#getRepeatsEvery()
     */
    public String getRepeatsEvery()
    {
        TimerSettings props = (TimerSettings)_context.getControlPropertySet(TimerSettings.class);
        Duration duration = null;
        if (props.repeatsEverySeconds() > 0) {
            duration = new Duration(props.repeatsEverySeconds());
        }
        else if (props.repeatsEvery() != null && props.repeatsEvery().length() > 0) {
            duration = new Duration(props.repeatsEvery());
        }
        // If neither setting is present, there is no repeat interval and null is returned.
        if (duration == null) {
            return null;
        }
        return "P" + duration.toString();
    }

    /* (non-Javadoc)
     * @see com.bea.control.TimerControl#getTimeout()
     */
    public long getTimeout()
    {
        if (!isRunning()) {
            return -1;
        }
        // getTimeoutAt returns the epoch when there is no timeout, which makes remains a large
        // negative number.
        long remains = getTimeoutAt().getTime() - System.currentTimeMillis();
        // Adding 499 rounds half-down to the nearest second for positive values, e.g. 1500 ms
        // gives 1 and 1501 ms gives 2; integer division truncates negative values toward zero.
        return  (remains + 499)/1000; // round to the nearest second
    }

    /* (non-Javadoc)
     * @see com.bea.control.TimerControl#setCoalesceEvents(boolean)
     */
    /**
     * @deprecated
     * @see TimerControl#setCoalesceEvents
     */
    @Deprecated
    public void setCoalesceEvents(boolean coalesceEvents)
    {
        delegateCall("setTimerSettingCoalesceEvents", boolean.class, Boolean.valueOf(coalesceEvents));
    }

    
    /* (non-Javadoc)
     * @see com.bea.control.TimerControl#setRepeatsEvery(long)
     */
    /**
     * @deprecated
     * @see TimerControl#setRepeatsEvery
     */
    @Deprecated
    public void setRepeatsEvery(long seconds) {
        delegateCall("setTimerSettingRepeatsEverySeconds", long.class, Long.valueOf(seconds));
    }
    
    /* (non-Javadoc)
     * @see com.bea.control.TimerControl#setRepeatsEvery(java.lang.String)
     */
    /**
     * @deprecated
     * @see TimerControl#setRepeatsEvery
     */
    @Deprecated
    public void setRepeatsEvery(String duration) {
        delegateCall("setTimerSettingRepeatsEvery", String.class, duration);
    }
    

    /* (non-Javadoc)
     * @see com.bea.control.TimerControl#setTimeout(long)
     */
    /**
     * @deprecated
     * @see TimerControl#setTimeout
     */
    @Deprecated
    public void setTimeout(long seconds)
    {
        delegateCall("setTimerSettingTimeoutSeconds", long.class, Long.valueOf(seconds));
    }
    
    /* (non-Javadoc)
     * @see com.bea.control.TimerControl#setTimeout(java.lang.String)
     */
    /**
     * @deprecated
     * @see TimerControl#setTimeout
     */
    @Deprecated
    public void setTimeout(String delay)
    {
        delegateCall("setTimerSettingTimeout", String.class, delay);
    }

    /**
     * This method schedules the timer, measuring the timeout
     * from the time of this call.
     */
    public void start(){
        // Captured before the running check and the service lookups, so the timeout is measured
        // from the moment of the call.
        Date startTime = new Date();
        if (isRunning()) {
            String msg = com.bea.wlw.util.internal.ControlResources.
                getString("timer_control_already_running");
            _logger.info(msg);
            return;
        }
        ControlHandle handle = _context.getControlHandle();
        if (handle == null) {
            String msg = com.bea.wlw.util.internal.ControlResources.
                getString("timer_control_container_callback_not_supported");
            throw new org.apache.beehive.controls.api.ControlException(msg);
        }
        // Only handles that expose ContainerInfo are checked; other handle types are let through.
        if (handle instanceof ContainerInfo) {
            ContainerInfo info = (ContainerInfo)handle;
            if (!info.isStateful()) {
                // this is not a conversational control
                String msg = com.bea.wlw.util.internal.ControlResources.
                    getString("timer_control_not_in_conversation");
                throw new org.apache.beehive.controls.api.ControlException(msg);
            }
        }
        TimerSettings props = 
            (TimerSettings)_context.getControlPropertySet(TimerSettings.class);
        boolean transactional = props.transactional();
        boolean coalesce = props.coalesceEvents();
        long seconds = getSeconds(props.timeout(), props.timeoutSeconds());

        long interval = getSeconds(props.repeatsEvery(), props.repeatsEverySeconds());
        // A negative interval is clamped to 0, meaning a single firing.
        interval = interval < 0 ? 0 : interval;
        Date expiration = _expiration;
        // A date from setTimeoutAt takes precedence over the timeout properties and is kept across
        // restarts.
        if (expiration == null) {
            Duration duration = new Duration(seconds);
            expiration = duration.computeDate(startTime);
        }
        _nextTimeout = expiration;
        _timerId = scheduleTimer(handle,
                expiration,
                interval,
                coalesce,
                transactional,
                _data);
    }

    /**
     * This method stops the timer
     */
    public void stop(){
        if (isRunning()) {
            cancelTimer(_timerId);
        }
        // The id is cleared even when the timer had already ended, so a later start() can schedule
        // a new one.
        _timerId = null;
        _nextTimeout = null;
    }

    /**
     * This method returns the running state of a potentially longer lived "interval timer".
     * @return true if the timer is running, else false.
     */
    public boolean isRunning(){
        if (_timerId == null) {
            return false;
        }
        boolean isRunning = isCurrentlyRunning(_timerId);
        // An id the service no longer reports as running is dropped, so the next start()
        // reschedules rather than logging "already running".
        if (!isRunning) {
            _timerId = null;
        }
        return isRunning;
    }

    /**
     * Stops and restarts the timer.
     */
    public void restart() {
        // The new timeout is measured from this call, because start() reads the current time.
        stop();
        start();
    }

    /**
     * The subclass must implement this method
     * @param handle the control handle identifying the currently running control implementation.
     * @param expiration the time of the first timeout.
     * @param interval the repeat interval in seconds; a value of < 1 means that the timer
     * will fire only once at the expiration time.
     * @param coalesce whether to coalesce multiple missed timeouts (i.e. you only care about
     * the next time, not all the missed timeouts).
     * @param transactional whether the timeout scheduling must be transaction aware.
     * @param data any Serializable data to deliver back to the callback with each
     * timer message.
     * @return an object that represents the identifier for the timer; the identity contract
     * for this identifier must be consistent for the implementation.
     * @throws ControlException on any scheduling errors.
     */
    abstract protected String scheduleTimer(ControlHandle handle,
                           Date expiration,
                           long interval,
                           boolean coalesce,
                           boolean transactional,
                           Serializable data) throws ControlException;

    /**
     * The subclass must implement this method
     * @param timerId the unique identifier for this timer (implementation specific).
     * @throws ControlException if the timer could not be cancelled.
     */
    abstract protected void cancelTimer(String timerId) throws ControlException;

    
    /**
     * Queries the state of the timer
     * @param timerId the unique identifier for the timer (implementation specific)
     * @return true if the timer is still running.
     */
    protected abstract boolean isCurrentlyRunning(String timerId);
    
    /**
     * Gets the expiration date of the next scheduled timeout.
     * @param timerId the unique identifier for the timer (implementation specific)
     * @return the next scheduled timeout
     */
    protected abstract Date getNextScheduledTimeout(String timerId);

    /**
     * Converts the supplied <em>ISO8601 like</em> <code>durationString</code> or the long
     * <code>seconds</code> to a raw long number for the seconds. If <code>seconds</code> is
     * positive it is returned; otherwise, if the <code>durationString</code> is non-null and
     * non-0 length, the seconds implied by the durationString are returned.
     * @param durationString the <em>ISO8601 like</em> duration string. See Duration class.
     * @param seconds an alternative numeric value.
     * @return the seconds as either the supplied seconds or the computed duration, else 0.
     */
    private long getSeconds(String durationString, long seconds) {
        // A positive numeric value wins over the duration string, and zero or a negative value
        // falls through to it.
        if (seconds > 0) {
            return seconds;
        }
        else if (durationString != null &&
                 durationString.length() > 0) {
            // Years count as 365 days and months are ignored; for example "1 day 2 hours" gives
            // ((0*365+1)*24+2)*60*60 = 93600 seconds.
            Duration duration = new Duration(durationString);
            long secs = duration.getYears();
            secs *= 365;
            secs += duration.getDays();
            secs *= 24;
            secs += duration.getHours();
            secs *= 60;
            secs += duration.getMinutes();
            secs *= 60;
            secs += duration.getSeconds();
            return secs;
        }
        return 0;
    }

    /**
     * Invokes the named single-argument method on the control bean.
     * @param method the method name
     * @param type the parameter type
     * @param value the argument
     */
    private void delegateCall(String method,
                              Class type,
                              Object value) {
        try {
            ControlBean bean = _context.getControlBean();
            final Class<? extends Object> beanClass = bean.getClass();
            // The target method is resolved on the bean's runtime class, so it must be public and
            // take exactly this one parameter type.
            Method m = beanClass.getMethod(method, new Class [] {type});
            m.invoke(bean, new Object [] {value});
        }
        catch (Exception e) {
            String msg = com.bea.wlw.util.internal.ControlResources.
                getString("timer_control_delegate_fail", new Object[] {method});
            _logger.error(msg, e);
            throw new ControlException(msg, e);
        }
    }

    static final long serialVersionUID = 172769005490504896L;

    /**
     * Injected by TimerControlImplInitializer and cleared on reset, so it is null outside an
     * initialized control instance.
     */
    @Context
    ControlBeanContext _context;

    // instance variables
    protected static final Logger _logger = WlwLogger.getInstance(TimerControlImpl.class);
    private Date   _expiration;
    private String _timerId;
    private Serializable _data;
    private Date   _nextTimeout = null;
}
