package com.bea.control;

import java.util.Date;

/**
 * A control that triggers a timer callback at a specific time or at 
 * regular intervals.
 * <p>
 * When the timer expires, it calls a callback method onTimeout(long timestamp).
 */
public interface TimerControl extends Asynchronous, weblogic.jws.control.Control
{
    interface Callback
    {
        /**
         * Receives a long timestamp with each expiry.
         */
        void onTimeout (long timestamp);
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
}
