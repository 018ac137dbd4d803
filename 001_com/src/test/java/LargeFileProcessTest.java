/*
 * Checks the LargeFile process end to end without a server: each test binds an in-memory H2
 * database as wlwDataSource, drops one customer file into a fresh folder and polls it once through
 * ProcessHost's subscriber, then reads CUSTOMER back. Console output is captured so the process's
 * progress lines and error reports can be asserted on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.wli.file.FileEventSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The LargeFile process as the launcher runs it: a file in the watched folder ends as rows in CUSTOMER. */
public class LargeFileProcessTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Connection db;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private PrintStream oldOut;
    private PrintStream oldErr;

    @Before
    public void setUp() throws Exception
    {
        // The naming context must exist before the rebind below, under the same name the launcher
        // binds its DataSource to.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        JdbcDataSource ds = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the named database for the whole JVM, so the table survives
        // between tests unless it is dropped.
        ds.setURL("jdbc:h2:mem:largefile;DB_CLOSE_DELAY=-1");
        db = ds.getConnection();
        db.createStatement().execute("CREATE TABLE CUSTOMER (custid INTEGER, name VARCHAR(64), address VARCHAR(64),"
            + " city VARCHAR(64), state VARCHAR(64), zip VARCHAR(16), area_code VARCHAR(8), phone VARCHAR(16))");
        new InitialContext().rebind("wlwDataSource", ds);
        oldOut = System.out;
        oldErr = System.err;
        // Autoflush is on, so whatever the process prints is already in the buffers when a test
        // reads them.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void tearDown() throws Exception
    {
        // The console is restored first, so a failing drop below still leaves later tests printing
        // normally.
        System.setOut(oldOut);
        System.setErr(oldErr);
        // CREATE TABLE in setUp has no IF NOT EXISTS, so without this drop the next test's setUp
        // would fail on the database kept alive.
        db.createStatement().execute("DROP TABLE CUSTOMER");
        db.close();
    }

    private void drop(String... lines) throws Exception
    {
        // TemporaryFolder refuses a folder name that already exists, so drop works once per test.
        File in = folder.newFolder("in");
        Files.write(new File(in, "customers.txt").toPath(), String.join("\n", lines).concat("\n").getBytes());
        // Interval 0 and a direct poll run the process on this thread, so the rows are written
        // before the assertions.
        assertEquals(1, new FileEventSource(in, 0, ProcessHost.subscriber()).poll());
        assertTrue(new File(in, "customers.txt" + FileEventSource.PROCESSED_SUFFIX).exists());
    }

    private String names() throws Exception
    {
        StringBuilder names = new StringBuilder();
        ResultSet rs = db.createStatement().executeQuery("SELECT custid, name FROM CUSTOMER ORDER BY custid");
        while (rs.next())
            names.append(rs.getInt(1)).append('=').append(rs.getString(2)).append(';');
        return names.toString();
    }

    @Test
    public void fileOfCustomerLinesEndsAsRows() throws Exception
    {
        drop("1,Ann O'Neil,1 Main St,Springfield,IL,62701,217,555-0001",
             "2,Bob Roe,2 Elm St,Shelbyville,IL,62565,217,555-0002",
             "3,Cy Poe,3 Oak St,Capital City,IL,62702,217,555-0003");
        // The apostrophe in the first name checks that the value reaches the table as given.
        assertEquals("1=Ann O'Neil;2=Bob Roe;3=Cy Poe;", names());
        assertTrue(out.toString(), out.toString().contains("done"));
        assertTrue(out.toString(), out.toString().contains("AvgTime="));
        assertFalse(err.toString(), err.toString().contains("Exception"));
    }

    @Test
    public void badLineIsReportedAndTheRestLoaded() throws Exception
    {
        drop("0 without fields",
             "1,Ann,1 Main St,Springfield,IL,62701,217,555-0001",
             "2 without fields",
             "3,Cy Poe,3 Oak St,Capital City,IL,62702,217,555-0003");
        assertTrue(err.toString(), err.toString().contains("delimiter ',' not found"));
        assertEquals("1=Ann;3=Cy Poe;", names());
        assertTrue(out.toString(), out.toString().contains("done"));
    }
}
