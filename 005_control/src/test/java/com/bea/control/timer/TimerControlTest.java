package com.bea.control.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.properties.BasePropertyMap;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.runtime.bean.ControlContainerContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.bea.control.TimerControl;
import com.bea.control.TimerControlBean;
import com.bea.control.timer.ejb.TimerService2;
import com.bea.control.timer.ejb.TimerService2Local;
import com.bea.control.timer.ejb.TimerService2LocalHome;

/**
 * The timer control of the later generation: its bean, its implementation on the timer bean
 * (TimerService2) and the callback that comes back through the control's handle.
 */
public class TimerControlTest
{
    private static Context names() throws Exception
    {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        return new InitialContext(env);
    }

    final Timers timers = new Timers();
    final List<String> fired = new ArrayList<String>();
    TimerService2 timerBean;
    ControlContainerContext ccc;
    TimerControlBean timer;

    /** The timer bean deployed: a local home whose objects call the bean. */
    private TimerService2LocalHome deploy()
    {
        timerBean = new TimerService2();
        timerBean.setSessionContext((SessionContext)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {SessionContext.class}, (p, m, a) -> m.getName().equals("getTimerService") ? timers : null));
        final TimerService2Local local = (TimerService2Local)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {TimerService2Local.class}, (p, m, a) -> {
                Method bm = TimerService2.class.getMethod(m.getName(), m.getParameterTypes());
                return bm.invoke(timerBean, a);
            });
        return (TimerService2LocalHome)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {TimerService2LocalHome.class}, (p, m, a) -> m.getName().equals("create") ? local : null);
    }

    @Before
    public void setUp() throws Exception
    {
        System.setProperty("weblogic.application.id", "shop#2");
        names().rebind("shop." + TimerService2LocalHome.class.getName(), deploy());
        ccc = new ControlContainerContext();
        ccc.beginContext();
        BasePropertyMap props = new BasePropertyMap();
        props.setProperty(new PropertyKey(TimerControl.TimerSettings.class, "jndiContextFactory"),
                         "weblogic.jndi.WLInitialContextFactory");
        timer = new TimerControlBean(ccc, "timer", props);
        timer.addCallbackListener(new TimerControl.Callback()
        {
            public void onTimeout(long time, Serializable data)
            {
                fired.add(time + ":" + data);
            }
        });
    }

    @After
    public void tearDown()
    {
        ccc.endContext();
        System.clearProperty("weblogic.application.id");
    }

    @Test
    public void aStartedTimerFiresOnTimeoutWithItsPayload()
    {
        timer.setTimeout(30);
        timer.setPayload("order 7");
        timer.start();
        assertTrue(timer.isRunning());
        Date due = timer.getTimeoutAt();

        assertEquals(0, timers.fireUntil(new Date(due.getTime() - 1), timerBean));
        assertEquals(1, timers.fireUntil(due, timerBean));
        assertEquals("[" + due.getTime() + ":order 7]", fired.toString());
        assertFalse(timer.isRunning());
    }

    @Test
    public void aRepeatingTimerFiresUntilStoppedAndRunsAgainWhenRestarted()
    {
        timer.setRepeatsEvery(10);
        timer.start();
        Date first = timer.getTimeoutAt();
        timers.fireUntil(first, timerBean);
        assertTrue(timer.isRunning());
        assertEquals(first.getTime() + 10000, timer.getTimeoutAt().getTime());

        timer.stop();
        assertFalse(timer.isRunning());
        timers.fireUntil(new Date(first.getTime() + 60000), timerBean);
        assertEquals("one firing before the stop", 1, fired.size());

        timer.restart();
        assertTrue(timer.isRunning());
        timers.fireUntil(timer.getTimeoutAt(), timerBean);
        assertEquals(2, fired.size());
    }

    @Test
    public void aTransactionalTimerIsScheduledAndCancelledThroughTheTransactionalMethods()
    {
        timer.setTimerSettingTransactional(true);
        timer.setTimeoutAt(new Date(System.currentTimeMillis() + 60000));
        timer.start();
        assertTrue(timer.isRunning());
        timer.stop();
        assertFalse("cancelled at once: no transaction runs", timer.isRunning());
        timers.fireUntil(new Date(System.currentTimeMillis() + 120000), timerBean);
        assertTrue(fired.isEmpty());
    }

    @Test
    public void thePayloadCannotChangeWhileTheTimerRuns()
    {
        timer.setTimeout(30);
        timer.start();
        try {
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
        System.clearProperty("weblogic.application.id");
        timer.setTimeout(30);
        try {
            timer.start();
            fail();
        }
        catch (ControlException e) {
            assertEquals("timer_control_ejbimpl_sched_fail", e.getMessage());
            assertEquals("timer_control_ejbimpl_jndi_lookup_error", e.getCause().getMessage());
        }
    }

    @Test
    public void aTimerOutsideAContainerCannotStart()
    {
        ccc.endContext();
        TimerControlBean lone = new TimerControlBean(null, "lone", null);
        try {
            lone.start();
            fail();
        }
        catch (ControlException e) {
            assertEquals("timer_control_container_callback_not_supported", e.getMessage());
        }
    }
}
