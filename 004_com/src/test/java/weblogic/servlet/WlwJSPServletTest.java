/*
 * Starts an embedded Jetty server on a free loopback port with a temporary document root
 * containing page.jsp, a context whose servlet context is WebAppServletContext, the request filter
 * on every path and WlwJSPServlet on *.jsp. Requests go through HttpURLConnection and come back as
 * the status code followed by the body when the status is below 400. A page with a source file
 * produces the output of its compiled class, and a page without a source file gives 404.
 */
package weblogic.servlet;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.WebAppServletContext;

/** The JSP servlet runs a page of the web application through its compiled class (jsp_servlet.__page). */
public class WlwJSPServletTest
{
    private static Server server;

    @BeforeClass
    public static void start() throws Exception
    {
        // The page's text is page, yet the response below is page ran, so the result comes from
        // the compiled class and not from the file's text.
        File docroot = Files.createTempDirectory("wlwjsp").toFile();
        Files.write(new File(docroot, "page.jsp").toPath(), "page".getBytes(StandardCharsets.UTF_8));
        ServletContextHandler context = new ServletContextHandler()
        {
            {
                // The instance initializer sets Jetty's protected servlet context field so
                // servlets and filters see WebAppServletContext.
                _scontext = new WebAppServletContext(this);
            }
        };
        context.setContextPath("/");
        context.setResourceBase(docroot.getPath());
        // Served as built: no deployment check through the project compiler.
        context.setAttribute("com.bea.wlw.runtime.core.dispatcher.AppManager.archived", Boolean.TRUE);
        // The filter runs only for direct requests, not forwards or includes.
        context.addFilter(ServletRequestImpl.Filter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
        context.addServlet(WlwJSPServlet.class, "*.jsp");
        // Port 0 lets the system pick a free port, read back from the connector in get.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        server.setHandler(context);
        server.start();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        server.stop();
    }

    private static String get(String path) throws Exception
    {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        int code = c.getResponseCode();
        // Below 400 the body is read; otherwise the error stream is opened only to be closed, and
        // a null one is allowed since try-with-resources skips closing a null resource.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream())
        {
            // For example a found page gives 200 page ran and a missing one gives just 404.
            return code + (code < 400 ? " " + new String(in.readAllBytes(), StandardCharsets.UTF_8) : "");
        }
    }

    @Test
    public void pageRunsThroughItsCompiledClass() throws Exception
    {
        assertEquals("200 page ran", get("/page.jsp"));
        // Asked twice, so a second request for the same page must give the same answer.
        assertEquals("200 page ran", get("/page.jsp"));
    }

    @Test
    public void pageWithoutSourceIsNotFound() throws Exception
    {
        // The document root has no none.jsp, so the servlet answers 404.
        assertEquals("404", get("/none.jsp"));
    }
}
