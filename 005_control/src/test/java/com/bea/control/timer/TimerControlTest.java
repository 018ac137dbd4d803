/*
 * Exercises the timer control bean end to end: the shop application's EJBs are deployed once, and
 * each test begins a control container context, builds a TimerControlBean with an in-memory JNDI
 * factory and registers a callback that pushes each firing's time and payload into a blocking
 * queue. Tests start, stop and restart the timer and wait on that queue with timeouts to see
 * whether and when it fired. The application id system property must be set for the timer bean to
 * be found; one test clears it to show the lookup fails. tearDown stops the timer, ends the
 * context and clears the property again.
 */
package com.bea.control.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.properties.BasePropertyMap;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.runtime.bean.ControlContainerContext;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bea.control.TimerControl;
import com.bea.control.TimerControlBean;

import weblogic.ejb20.internal.EJBDeployment;

/**
 * The timer control of the later generation: its bean, its implementation on the timer bean
 * (TimerService2, deployed from its descriptors by the host's EJB container, on the container's timer
 * service) and the callback that comes back through the control's handle.
 */
public class TimerControlTest
{
    /**
     * Callbacks arrive on a timer thread; the blocking queue lets the test wait for them.
     */
    final BlockingQueue<String> fired = new LinkedBlockingQueue<String>();
    ControlContainerContext ccc;
    TimerControlBean timer;

    @BeforeClass
    public static void deploy() throws Exception
    {
        // Deploying the shop application yields exactly one local home, the timer bean's.
        assertEquals("[shop.com.bea.control.timer.ejb.TimerService2LocalHome]",
            EJBDeployment.deploy("shop", TimerControlTest.class.getClassLoader()).toString());
    }

    @Before
    public void setUp() throws Exception
    {
        // The timer bean is looked up for this application id.
        System.setProperty("weblogic.application.id", "shop#2");
        ccc = new ControlContainerContext();
        // The context is begun before the bean is built and ended in tearDown.
        ccc.beginContext();
        BasePropertyMap props = new BasePropertyMap();
        // The property is keyed by the TimerSettings annotation type and its member name.
        props.setProperty(new PropertyKey(TimerControl.TimerSettings.class, "jndiContextFactory"),
                         "weblogic.jndi.WLInitialContextFactory");
        timer = new TimerControlBean(ccc, "timer", props);
        timer.addCallbackListener(new TimerControl.Callback()
        {
            public void onTimeout(long time, Serializable data)
            {
                // Records the firing as its time in milliseconds, a colon and the payload.
                fired.add(time + ":" + data);
            }
        });
    }

    @After
    public void tearDown()
    {
        timer.stop();
        ccc.endContext();
        System.clearProperty("weblogic.application.id");
    }

    private String next(long millis) throws InterruptedException
    {
        // Returns null when nothing fires within the wait.
        return fired.poll(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aStartedTimerFiresOnTimeoutWithItsPayload() throws Exception
    {
        timer.setPayload("order 7");
        timer.setTimeoutAt(new Date(System.currentTimeMillis() + 200));
        timer.start();
        assertTrue(timer.isRunning());
        // Read after start; the callback's time must equal this due time exactly.
        Date due = timer.getTimeoutAt();

        assertEquals(due.getTime() + ":order 7", next(5000));
        // A one-shot timer is no longer running once it has fired.
        assertFalse(timer.isRunning());
        // Nothing more arrives in the following 300 ms.
        assertEquals(null, next(300));
    }

    @Test
    public void aRepeatingTimerFiresUntilStoppedAndRunsAgainWhenRestarted() throws Exception
    {
        long first = System.currentTimeMillis() + 100;
        // An interval of 1 means one second: first fires at time T, then at T + 1000.
        timer.setRepeatsEvery(1);
        timer.setPayload("tick");
        timer.setTimeoutAt(new Date(first));
        timer.start();
        assertEquals(first + ":tick", next(5000));
        assertEquals(first + 1000 + ":tick", next(5000));
        assertTrue(timer.isRunning());

        timer.stop();
        assertFalse(timer.isRunning());
        // Waiting 1300 ms, longer than one interval, would catch a firing the stop missed.
        assertEquals("no firing after the stop", null, next(1300));

        long again = System.currentTimeMillis() + 100;
        timer.setTimeoutAt(new Date(again));
        // restart picks up the new due time and keeps the repeat and payload set earlier.
        timer.restart();
        assertTrue(timer.isRunning());
        assertEquals(again + ":tick", next(5000));
    }

    @Test
    public void aTransactionalTimerIsScheduledAndCancelledThroughTheTransactionalMethods()
    {
        timer.setTimerSettingTransactional(true);
        // Due a minute ahead, so it cannot fire while the test runs.
        timer.setTimeoutAt(new Date(System.currentTimeMillis() + 60000));
        timer.start();
        assertTrue(timer.isRunning());
        timer.stop();
        // No transaction is active, so the cancellation takes effect at once.
        assertFalse("cancelled at once: no transaction runs", timer.isRunning());
    }

    @Test
    public void aOneShotTimerHasNoRepeatInterval()
    {
        timer.setTimeout(30);
        // A one-shot timeout leaves the repeat interval null, not zero.
        assertEquals(null, timer.getRepeatsEvery());
    }

    @Test
    public void thePayloadCannotChangeWhileTheTimerRuns()
    {
        timer.setTimeout(30);
        timer.start();
        try {
            // Changing the payload of a running timer fails with the payload error key.
            timer.setPayload("late");
            fail();
        }
        catch (ControlException e) {
            assertEquals("timer_control_payload_error", e.getMessage());
        }
    }

    @Test
    public void withoutACurrentApplicationTheTimerBeanIsNotFound()
    {
        // With no application id the timer bean lookup fails.
        System.clearProperty("weblogic.application.id");
        timer.setTimeout(30);
        try {
            timer.start();
            fail();
        }
        catch (ControlException e) {
            assertEquals("timer_control_ejbimpl_sched_fail", e.getMessage());
            // The scheduling failure wraps the JNDI lookup failure as its cause.
            assertEquals("timer_control_ejbimpl_jndi_lookup_error", e.getCause().getMessage());
        }
    }

    @Test
    public void aTimerOutsideAContainerCannotStart()
    {
        // Ending the context first leaves no container for the new bean.
        ccc.endContext();
        TimerControlBean lone = new TimerControlBean(null, "lone", null);
        try {
            lone.start();
            fail();
        }
        catch (ControlException e) {
            // Without a container the callback cannot be delivered, so start is refused.
            assertEquals("timer_control_container_callback_not_supported", e.getMessage());
        }
    }
}
