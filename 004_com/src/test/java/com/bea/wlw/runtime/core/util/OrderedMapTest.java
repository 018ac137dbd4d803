/*
 * Checks that putting a key already present replaces its value in its old position: after a=1,
 * b=2, a=3 the values read [3, 2], not [2, 3].
 */
package com.bea.wlw.runtime.core.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class OrderedMapTest {

    @Test
    public void aValuePutAgainTakesTheOldOnesPlace() {
        OrderedMap map = new OrderedMap();
        map.put("a", "1");
        map.put("b", "2");
        map.put("a", "3");
        assertEquals(Arrays.asList("3", "2"), new ArrayList(map.values()));
        // The int argument is read as a position here, so index 1 gives the second entry's value.
        assertEquals("2", map.get(1));
    }
}
