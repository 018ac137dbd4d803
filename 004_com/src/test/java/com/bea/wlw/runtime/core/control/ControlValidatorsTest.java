package com.bea.wlw.runtime.core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.control.Issue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The compile-time validators of the timer control's durations and of the service control's
 * reliable-messaging tag.
 */
public class ControlValidatorsTest
{
    @Test
    public void timerDurationsAreValidatedByParsingThem()
    {
        TimerControlImpl.TimeSpecValidator v = new TimerControlImpl.TimeSpecValidator();
        assertNull(v.validateDuringCompile("java.lang.String", "1 hour 30 minutes", null));
        Issue[] issues = v.validateDuringCompile("java.lang.String", "soon", null);
        assertEquals(1, issues.length);
        assertTrue(issues[0].isError());
    }

    private static Issue[] reliable(String ttl, String retries)
    {
        Map attributes = new HashMap();
        attributes.put("enable", "true");
        attributes.put("message-time-to-live", ttl);
        attributes.put("retry-count", retries);
        return new ServiceControlImpl.ReliableTagValidator().validateDuringCompile("jc:reliable", attributes, null);
    }

    @Test
    public void reliableMessagingNeedsAMinuteToLiveAndTwentySecondsBetweenRetries()
    {
        assertNull(reliable("2 minutes", "3"));
        Issue[] errors = reliable("30 seconds", "0");
        assertEquals(2, errors.length);
        assertTrue(errors[0].isError() && errors[1].isError());
        Issue[] warning = reliable("2 minutes", "10");
        assertEquals(1, warning.length);
        assertFalse(warning[0].isError());
    }
}
