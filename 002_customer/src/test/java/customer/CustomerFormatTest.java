package customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.wlxt.mfl.ParseException;
import com.bea.xml.XmlObject;

import org.junit.Test;

public class CustomerFormatTest {

    @Test
    public void lineBecomesCustomerDocument() throws Exception {
        CustomerDocument doc = CustomerMflObject.newInstance("7,Ann O'Neil,1 Main St,Springfield,IL,62701,217,555-0100")
            .convertToXml();
        CustomerDocument.Customer c = doc.getCustomer();
        assertEquals("7", c.getCustomerID());
        assertEquals("Ann O'Neil", c.getName());
        assertEquals("62701", c.getZip());
        assertEquals("217", c.getAreaCode());
        assertEquals("555-0100", c.getPhone());
        assertTrue(doc.validate());
        // The type system also types an untyped parse of the same document.
        assertTrue(XmlObject.Factory.parse(doc.xmlText()) instanceof CustomerDocument);
    }

    @Test
    public void lineWithTooFewFieldsIsRejected() {
        try {
            CustomerMflObject.newInstance("8,Bob,2 Elm St");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof ParseException);
            assertTrue(e.getMessage(), e.getMessage().contains("Address"));
        }
    }
}
