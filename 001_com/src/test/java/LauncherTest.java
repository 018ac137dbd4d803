import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.bea.wlw.netui.pageflow.Forward;
import com.bea.wlw.netui.pageflow.PageFlowController;
import com.bea.wlw.runtime.core.bean.SyncDispatcherHome;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispComponentJar;
import com.bea.wlwgen.LargeFileSLSBContHome;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/** The web application as the launcher serves it: the page flow forwards to the precompiled pages. */
public class LauncherTest
{
    private static int port;

    @BeforeClass
    public static void start() throws Exception
    {
        // A free port is found by binding port 0 and closing the socket, then handed to the
        // launcher through wlw.port.
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        // Set before main runs, because main reads these only at startup.
        System.setProperty("wlw.port", String.valueOf(port));
        // A database name distinct from LargeFileProcessTest's, so the two don't share CUSTOMER.
        System.setProperty("wlw.db.url", "jdbc:h2:mem:launcher;DB_CLOSE_DELAY=-1");
        System.setProperty("wlw.fileIn", System.getProperty("java.io.tmpdir") + "/launcher-test-in");
        Thread t = new Thread(() -> {
            try
            {
                Launcher.main(new String[0]);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        });
        // main blocks in server.join. A daemon thread lets the JVM exit when the tests end.
        t.setDaemon(true);
        t.start();
        // Up to 100 tries 200 ms apart (about 20 seconds). An IOException means the server is not
        // listening yet.
        for (int i = 0; i < 100; i++)
        {
            try
            {
                get("/Controller.jpf");
                return;
            }
            catch (java.io.IOException notYet)
            {
                Thread.sleep(200);
            }
        }
    }

    private static String get(String path) throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        int code = c.getResponseCode();
        // For codes of 400 and above, getInputStream throws, so the body is read from the error
        // stream.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream())
        {
            return code + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pageFlowBeginShowsTheIndexPage() throws Exception
    {
        String page = get("/Controller.jpf");
        assertTrue(page, page.startsWith("200 "));
        assertTrue(page, page.contains("New Web Application Page"));
    }

    @Test
    public void templatePageIncludesItsHeader() throws Exception
    {
        String page = get("/resources/jsp/template.jsp");
        assertTrue(page, page.contains("<!-- header.jsp -->"));
    }

    @Test
    public void directoryBrowserListsTheWebAppFolder() throws Exception
    {
        String page = get("/wlwdir");
        assertTrue(page, page.startsWith("200 "));
        assertTrue(page, page.contains("testview.wlwdir.fileHeaderFile") && page.contains("resources/"));
    }

    /** A page flow whose begin action fails. */
    public static class Failing extends PageFlowController
    {
        protected Forward begin()
        {
            throw new IllegalStateException("no customer file");
        }
    }

    @Test
    public void failedActionShowsTheErrorPage() throws Exception
    {
        // The page flow is addressed by its class name, including the '$' of a nested class.
        String page = get("/LauncherTest$Failing.jpf");
        assertTrue(page, page.contains("An error has occurred:"));
        assertTrue(page, page.contains("An error occurred in action begin of page flow /LauncherTest$Failing.jpf."
            + " java.lang.IllegalStateException: no customer file"));
    }

    @Test
    public void generatedBeanHomesAreBoundUnderTheDispatcherNames() throws Exception
    {
        Context ctx = new InitialContext();
        // Works because the launcher bound the homes in this JVM's naming context.
        SyncDispatcherHome dispatcher = (SyncDispatcherHome)ctx.lookup(
            DispComponentJar.getJNDIName("/", "bean", DispBean.DISPATCH));
        assertNotNull(dispatcher.create());
        LargeFileSLSBContHome stateless = (LargeFileSLSBContHome)ctx.lookup(
            DispComponentJar.getJNDIName("/processes/LargeFile.jpd", "bean", DispBean.STATELESS));
        assertNotNull(stateless.create());
    }

    /** Also with an operation as path info (a form call): the service servlet has the request. */
    @Test
    public void serviceThatCannotBeLoadedShowsTheConsoleErrorPage() throws Exception
    {
        String page = get("/Nope.jws");
        assertTrue(page, page.startsWith("200 "));
        assertTrue(page, page.contains("testview.error.error") && page.contains("knex_1679359706 Nope"));
        // Path info after ".jws/" must still reach the service servlet.
        String form = get("/Nope.jws/hello?name=you");
        assertTrue(form, form.startsWith("200 ") && form.contains("knex_1679359706 Nope"));
    }

    @Test
    public void soapCallToServiceThatCannotBeLoadedGetsAFault() throws Exception
    {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/Nope.jws").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        c.getOutputStream().write(("<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<env:Body><hello/></env:Body></env:Envelope>").getBytes(StandardCharsets.UTF_8));
        assertEquals(500, c.getResponseCode());
        String fault = new String(c.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(fault, fault.contains("<faultstring>Compilation Errors</faultstring>")
            && fault.contains("<description>knex_1679359706 Nope</description>"));
    }

    @Test
    public void ensureAppDeploymentAnswers() throws Exception
    {
        assertEquals("200 ensureAppDeployment executed", get("/ensureAppDeployment").trim());
    }

    @Test
    public void unknownPageFlowIsNotFound() throws Exception
    {
        assertEquals("404", get("/Nope.jpf").substring(0, 3));
    }

    @Test
    public void jndiUrlsResolveInTheHostsNamingContext() throws Exception
    {
        // The jndi: URL resolves through the weblogic.net handlers the launcher registers.
        assertTrue(new URL("jndi:wlwDataSource").openConnection().getContent() instanceof javax.sql.DataSource);
    }
}
