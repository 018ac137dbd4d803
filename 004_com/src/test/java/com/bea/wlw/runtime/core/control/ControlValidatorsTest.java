/*
 * Calls the int and boolean attribute validators and the reliable-messaging tag validator
 * directly. A null result means no issue, and an array holds one Issue per error or warning.
 */
package com.bea.wlw.runtime.core.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.control.Issue;
import com.bea.wlw.runtime.core.control.util.ControlAttrBooleanValidator;
import com.bea.wlw.runtime.core.control.util.ControlAttrIntValidator;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The compile-time validators of control attribute values, of the timer control's durations and
 * of the service control's reliable-messaging tag.
 */
public class ControlValidatorsTest
{
    @Test
    public void literalAttributeValuesAreCheckedAgainstTheirType()
    {
        assertNull(new ControlAttrIntValidator().validateDuringCompile("int", "42", null));
        // This is one past Integer.MAX_VALUE, so it is a number but not an int, giving one error.
        Issue[] notInt = new ControlAttrIntValidator().validateDuringCompile("int", "2147483648", null);
        assertEquals(1, notInt.length);
        assertTrue(notInt[0].isError());
        assertNull(new ControlAttrBooleanValidator().validateDuringCompile("boolean", "true", null));
        assertEquals(1, new ControlAttrBooleanValidator().validateDuringCompile("boolean", "maybe", null).length);
    }

    private static Issue[] reliable(String ttl, String retries)
    {
        // Builds the map the tag validator reads: messaging enabled, with the given time to live
        // and retry count.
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
        // A time to live under a minute with no retries yields two errors.
        Issue[] errors = reliable("30 seconds", "0");
        assertEquals(2, errors.length);
        assertTrue(errors[0].isError() && errors[1].isError());
        // The two minutes that passed with 3 retries only warns with 10, so the retry count alone
        // yields a warning, not an error.
        Issue[] warning = reliable("2 minutes", "10");
        assertEquals(1, warning.length);
        assertFalse(warning[0].isError());
    }
}
