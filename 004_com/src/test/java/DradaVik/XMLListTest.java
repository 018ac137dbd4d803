/*
 * A two-child list must report index 1 as present and index 2, its length, as absent.
 */
package DradaVik;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XMLListTest {

    @Test
    public void hasIndexOnlyBelowLength() {
        XMLList list = (XMLList) new XML("<a><b/><c/></a>").children();
        assertTrue(list.has(1, null));
        assertFalse(list.has(2, null));
    }
}
