package processes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.wli.transform.runtime.DtfHandler;

import customer.CustomerMflObject;

import org.junit.Test;

public class LargeFileTransformationTest {

    private static LargeFileTransformation transformation() {
        LargeFileTransformationImpl t = new LargeFileTransformationImpl();
        t.___handler = new DtfHandler(LargeFileTransformation.class);
        return t;
    }

    @Test
    public void customerRecordBecomesInsertRow() {
        LargeFileTransformation.DBinsertObject row = transformation().DBinsert(
            CustomerMflObject.newInstance("42,Ann O'Neil,1 Main St,Springfield,IL,62701,217,555-0100"));
        assertEquals(42, row.custid);
        assertEquals("Ann O'Neil", row.name);
        assertEquals("1 Main St", row.address);
        assertEquals("Springfield", row.city);
        assertEquals("IL", row.state);
        assertEquals("62701", row.zip);
        assertEquals("217", row.area_code);
        assertEquals("555-0100", row.phone);
    }

    @Test
    public void nonNumericCustomerIdIsRejected() {
        try {
            transformation().DBinsert(CustomerMflObject.newInstance("x7,Bob,2 Elm St,Shelbyville,IL,62565,217,555-0101"));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("x7"));
        }
    }
}
