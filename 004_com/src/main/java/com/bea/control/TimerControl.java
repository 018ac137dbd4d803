package com.bea.control;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Date;

import org.apache.beehive.controls.api.bean.ControlInterface;
import org.apache.beehive.controls.api.events.EventSet;
import org.apache.beehive.controls.api.properties.PropertySet;

/**
 * A control that triggers a timer callback at a specific time or at 
 * regular intervals.
 * <p>
 * When the timer expires, it calls a callback method onTimeout(long timestamp).
 * <p>
 * The later-generation timer control (a Beehive control bound to
 * com.bea.control.timer.EjbTimerControlImpl) uses this interface too: its
 * properties are the TimerSettings, its callback also carries the payload, and
 * it adds isRunning and the payload accessors.
 */
@ControlInterface(defaultBinding="com.bea.control.timer.EjbTimerControlImpl")
public interface TimerControl extends Asynchronous, weblogic.jws.control.Control
{
    @EventSet(unicast=true)
    interface Callback
    {
        /**
         * Receives a long timestamp with each expiry.
         */
        default void onTimeout (long timestamp) { onTimeout(timestamp, null); }

        /**
         * The later-generation form, with the payload set on the timer. Each form hands on to
         * the other, so a listener implements one of them.
         */
        default void onTimeout (long time, Serializable data) { onTimeout(time); }
    }

    /**
     * The properties of the later-generation timer control. A positive number of seconds
     * takes precedence over the duration string of the same setting.
     */
    @PropertySet(prefix="TimerSetting")
    @Target({ElementType.TYPE, ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface TimerSettings
    {
        String timeout() default "";
        long timeoutSeconds() default 0;
        String repeatsEvery() default "";
        long repeatsEverySeconds() default 0;
        boolean coalesceEvents() default false;
        boolean transactional() default false;
        String jndiContextFactory() default "";
        String jndiProviderURL() default "";
    }

    /**
     * Sets a timeout time.
     *  
     * @param time When the timer expires.
     */
    void setTimeoutAt (Date time);

    /**
     * Sets a timeout interval. When the timer starts, it executes an
     * onTimeout() callback.
     *
     * @param timeoutMillis Milliseconds from now to execute a timeout.
     */
    void setTimeout (long timeoutMillis) throws IllegalArgumentException;

    /**
     * Sets a timeout interval. When the timer starts, it executes an
     * onTimeout() callback.
     *
     * @param timeout Interval to execute the callback. The format of this
     * is <i>value</i><i>unit</i>.
     */
    void setTimeout (String timeout) throws IllegalArgumentException;

    /**
     * Sets a timeout interval. This will generate a callback after a timeout,
     * and then re-set the timeout.
     *
     * @param millis Number of milliseconds between timeouts.
     */
    void setRepeatsEvery (long millis) throws IllegalArgumentException;

    /**
     * Sets a timeout interval. This will generate a callback after a timeout,
     * and then re-set the timeout.
     *
     * @param timeout Interval to execute the callback. The format of this
     * is <i>value</i><i>unit</i>.
     */
    void setRepeatsEvery (String timeout) throws IllegalArgumentException;

    /**
     * Set to true to suppress multiple callbacks to backed-up listeners 
     * that haven't completed yet.
     *
     * @param mode true to coalesce pending callbacks
     */
    void setCoalesceEvents(boolean mode);

    /**
     * Read back the settings; the repeat interval is returned in its String form.
     */
    Date getTimeoutAt ();
    long getTimeout ();
    String getRepeatsEvery ();
    boolean getCoalesceEvents();
    /**
     * May throw IllegalStateException when the timer's state does not allow starting.
     */
    void start() throws IllegalStateException;
    void stop ();
    void restart ();

    /**
     * The later-generation additions; the older implementation has none of them.
     */
    default boolean isRunning() { throw new UnsupportedOperationException("isRunning"); }
    default void setPayload(Serializable data) { throw new UnsupportedOperationException("setPayload"); }
    default Serializable getPayload() { throw new UnsupportedOperationException("getPayload"); }
}
