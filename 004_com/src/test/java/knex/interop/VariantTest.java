package knex.interop;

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
}
