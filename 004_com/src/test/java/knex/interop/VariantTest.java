/*
 * Checks how Variant hands back what it holds: an XmlObject set as its complex value comes back as
 * the same instance, numeric text converts to Double, Float and Long, and a Variant holding XML
 * gives null from each date and time getter.
 */
package knex.interop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.bea.xml.XmlObject;

public class VariantTest {

    @Test
    public void complexXmlObjectIsReadBack() throws Exception {
        XmlObject xo = XmlObject.Factory.parse("<a><b>1</b></a>");
        Variant v = new Variant();
        v.setXMLComplexObject(xo);
        assertSame(xo, v.getAsXmlComplexObjectAny());
    }

    @Test
    public void numericTextIsReadAsDoubleFloatAndLong() {
        assertEquals(Double.valueOf(1.5), new Variant("1.5").getAsDouble());
        assertEquals(Float.valueOf(1.5f), new Variant("1.5").getAsFloat());
        // 3000000000 is above Integer.MAX_VALUE, so only a long can hold it.
        assertEquals(Long.valueOf(3000000000L), new Variant("3000000000").getAsLong());
    }

    @Test
    public void anXmlValueHasNoDate() throws Exception {
        Variant v = new Variant();
        v.setXMLComplexObject(XmlObject.Factory.parse("<d>2003-01-01</d>"));
        assertNull(v.getAsJavaDate());
        assertNull(v.getAsSQLDate());
        assertNull(v.getAsSQLTime());
    }
}
