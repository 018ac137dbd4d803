package com.bea.wlw.runtime.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DurationTest {

    @Test
    public void wordsAndIsoFormsGiveSeconds() {
        assertEquals(86400L, new Duration("1 day").convertToSeconds(null));
        assertEquals(5400L, new Duration("1 hour 30 minutes").convertToSeconds(null));
        assertEquals(93600L, new Duration("P1DT2H").convertToSeconds(null));
        assertEquals(30L, new Duration(30).convertToSeconds(null));
    }

    @Test
    public void zeroDurationAddsNothing() {
        assertTrue(new Duration("0 seconds").isZero());
        assertTrue(new Duration().isZero());
        assertFalse(new Duration(1).isZero());
        assertEquals(1000L, new Duration("0 seconds").computeDate(1000L));
        assertEquals(61000L, new Duration("1 minute").computeDate(1000L));
    }

    @Test
    public void unknownUnitOrMissingNumberIsRejected() {
        for (String bad : new String[] { "3 fortnights", "seconds", "", "P1X" }) {
            try {
                new Duration(bad);
                fail("accepted " + bad);
            } catch (IllegalArgumentException expected) {
                // the compiler's duration check reports this message
            }
        }
    }
}
