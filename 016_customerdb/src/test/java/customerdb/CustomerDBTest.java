/*
 * Tests CustomerDBImpl's batch insert against an in-memory H2 database reached through JNDI. setUp
 * creates the CUSTOMER table over a separate check connection and installs Naming as the initial
 * context factory, so that any lookup gives a proxy DataSource over H2 that records each
 * connection it hands out. tearDown drops the table and clears the property. Each test runs a
 * batch, checks through lastConnection that the control closed its connection, and reads the
 * stored rows through check.
 */
package customerdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CustomerDBTest {

    /** Naming for the test: every name looks up the one DataSource. */
    public static class Naming implements InitialContextFactory {
        /**
         * Static because JNDI creates Naming by reflection from its class name, so no instance can
         * be given the DataSource; setUp sets it for each test.
         */
        static DataSource dataSource;

        public Context getInitialContext(Hashtable<?, ?> env) {
            // Any lookup, whatever the name, returns the DataSource; every other Context method
            // returns null.
            return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] {Context.class},
                (proxy, method, args) -> method.getName().equals("lookup") ? dataSource : null);
        }
    }

    /** The last connection handed out, to see that the control closes it. */
    private Connection lastConnection;
    private Connection check;

    @Before
    public void setUp() throws Exception {
        JdbcDataSource h2 = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so the
        // check connection and the control's connections all see the same tables.
        h2.setURL("jdbc:h2:mem:customerdb;DB_CLOSE_DELAY=-1");
        check = h2.getConnection();
        check.createStatement().execute("CREATE TABLE CUSTOMER (custid INTEGER, name VARCHAR(64), address VARCHAR(64),"
            + " city VARCHAR(64), state VARCHAR(64), zip VARCHAR(16), area_code VARCHAR(8), phone VARCHAR(16))");
        Naming.dataSource = (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(),
            new Class<?>[] {DataSource.class}, (proxy, method, args) -> {
                // Every DataSource call is forwarded to H2; connections it returns are remembered,
                // so lastConnection is the latest one handed out.
                Object result = method.invoke(h2, args);
                if (result instanceof Connection) {
                    lastConnection = (Connection) result;
                }
                return result;
            });
        // JNDI reads this property when an InitialContext is created without an environment, so
        // contexts created after this point use Naming.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
    }

    @After
    public void tearDown() throws Exception {
        // The table must be dropped because the database outlives each test; otherwise the next
        // setUp's CREATE TABLE would fail.
        check.createStatement().execute("DROP TABLE CUSTOMER");
        check.close();
        System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
    }

    @Test
    public void batchIsCommittedAsRows() throws Exception {
        CustomerDB db = new CustomerDBImpl();
        db.setDataSource("customerDataSource");
        db.startBatch();
        db.addBatchStmt(1, "Ann O'Neil", "1 Main St", "Springfield", "IL", "62701", "217", "555-0100");
        db.addBatchStmt(2, "Bob Roe", "2 Elm St", "Shelbyville", "IL", "62565", "217", "555-0101");
        db.commitBatch();

        // The control must have closed the connection it used for the batch.
        assertTrue(lastConnection.isClosed());
        ResultSet rs = check.createStatement().executeQuery("SELECT custid, name FROM CUSTOMER ORDER BY custid");
        assertTrue(rs.next());
        assertEquals("Ann O'Neil", rs.getString(2));
        assertTrue(rs.next());
        assertEquals(2, rs.getInt(1));
    }

    @Test
    public void failedBatchClosesConnectionAndLeavesNoRows() throws Exception {
        CustomerDB db = new CustomerDBImpl();
        db.setDataSource("customerDataSource");
        db.startBatch();
        db.addBatchStmt(1, "Ann", "1 Main St", "Springfield", "IL", "62701", "217", "555-0100");
        // Longer than the column: the batch fails.
        db.addBatchStmt(2, "Bob", "2 Elm St", "Shelbyville", "IL", "62565-0000-0000-0000", "217", "555-0101");
        try {
            db.commitBatch();
            fail("a failed batch must be reported to the caller");
        } catch (RuntimeException expected) {
        }

        // A count of zero means even the first, valid row was not kept: the batch is all or
        // nothing.
        assertTrue(lastConnection.isClosed());
        ResultSet rs = check.createStatement().executeQuery("SELECT COUNT(*) FROM CUSTOMER");
        rs.next();
        assertEquals(0, rs.getInt(1));
    }
}
