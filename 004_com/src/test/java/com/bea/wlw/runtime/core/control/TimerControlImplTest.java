/*
 * Checks TimerControlImpl against a proxy context that declares a 30-second timeout and a
 * 10-second repeat interval, and that records every scheduleEvent call in scheduled. Each timer is
 * built with context_onReset, after which start should schedule exactly one onTimeout event at the
 * declared timeout. A reset should also restore the declared interval, and a timer whose service
 * has no conversation id should refuse to start.
 */
package com.bea.wlw.runtime.core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bea.control.ControlContext;
import com.bea.wlw.runtime.core.util.Duration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.jws.control.ControlException;

public class TimerControlImplTest
{
    /**
     * Argument arrays of each scheduleEvent call, in call order. JUnit makes a new instance for
     * each test method, so the list starts empty every time.
     */
    private final List scheduled = new ArrayList();

    private ControlContext context(final String conversationID)
    {
        // The service answers getConversationID with the given id, which may be null, and
        // getControlID with timer1; everything else is null.
        final Object service = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { weblogic.jws.ServiceHandle.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    if (m.getName().equals("getConversationID"))
                        return conversationID;
                    return m.getName().equals("getControlID") ? "timer1" : null;
                }
            });
        return (ControlContext)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ControlContext.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    // Only jc:timer attributes are answered. timeout and repeats-every give the
                    // declared durations, and any other name gives null.
                    if (m.getName().equals("getControlAttribute") && "jc:timer".equals(a[0]))
                        return "timeout".equals(a[1]) ? "30 seconds" : "repeats-every".equals(a[1]) ? "10 seconds" : null;
                    if (m.getName().equals("getService"))
                        return service;
                    if (m.getName().equals("scheduleEvent"))
                        scheduled.add(a);
                    return null;
                }
            });
    }

    private TimerControlImpl timer(String conversationID)
    {
        TimerControlImpl t = new TimerControlImpl();
        t.context = context(conversationID);
        // The timer is reset once on creation so the declared attributes are in force before the
        // test uses it.
        t.context_onReset();
        return t;
    }

    @Test
    public void startSchedulesTheFirstTimeoutFromTheDeclaredAttributes()
    {
        TimerControlImpl t = timer("conv1");
        long before = System.currentTimeMillis();
        t.start();
        assertEquals(1, scheduled.size());
        Object[] call = (Object[])scheduled.get(0);
        assertEquals("onTimeout", call[0]);
        // Index 2 of the scheduled arguments is read as the absolute firing time in milliseconds.
        // Bounding it by the clock before and after start, each plus 30000, allows for time
        // passing during the call.
        long at = ((Long)call[2]).longValue();
        assertTrue(at >= before + 30000 && at <= System.currentTimeMillis() + 30000);
    }

    @Test
    public void resetRestoresTheDeclaredRepeatInterval()
    {
        TimerControlImpl t = timer("conv1");
        // After the interval is changed to 5, a second reset is expected to bring back the
        // declared 10 seconds, reported as P followed by the Duration text.
        t.setRepeatsEvery(5);
        t.context_onReset();
        assertEquals("P" + new Duration("10 seconds"), t.getRepeatsEvery());
    }

    @Test(expected = ControlException.class)
    public void aRepeatingTimerNeedsAConversation()
    {
        // With a null conversation id and a declared repeat interval, start should throw
        // ControlException.
        timer(null).start();
    }
}
