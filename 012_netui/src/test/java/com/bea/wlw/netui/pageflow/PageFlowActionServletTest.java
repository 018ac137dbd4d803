/*
 * Starts an embedded Jetty server at /app with the page-flow action servlet on *.jpf and *.do and
 * PageServlet on *.jsp. Each test makes HTTP requests and reads a body naming the page reached,
 * the current page flow and the greeting attribute. A JVM-wide CookieManager carries the session
 * cookie from one request to the next, so a flow opened by one request is current in the next.
 * Each test opens Flow.jpf first, so no test depends on the order they run in.
 */
package com.bea.wlw.netui.pageflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the page-flow action servlet in embedded Jetty; a "page" servlet shows where each forward
 * went and which page flow the request carried.
 */
public class PageFlowActionServletTest
{
    /**
     * Shared by all tests; set up once in start and torn down in stop.
     */
    private static Server server;
    private static String base;

    public static class PageServlet extends HttpServlet
    {
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException
        {
            // Writes "<servlet path> <display name, or - without a flow> <greeting>"; a missing
            // greeting prints as null.
            PageFlowController jpf = PageFlowUtils.getCurrentPageFlow(req);
            resp.getWriter().print(req.getServletPath() + " " + (jpf == null ? "-" : jpf.getDisplayName())
                    + " " + req.getAttribute("greeting"));
        }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        // HttpURLConnection uses the default CookieHandler, so this keeps the session cookie
        // across requests; without it, each request would start a new session.
        CookieHandler.setDefault(new CookieManager());
        server = new Server();
        // No port is set, so the connector binds a free one, which is read back below with
        // getLocalPort.
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
        ctx.setContextPath("/app");
        ServletHolder action = new ServletHolder(new PageFlowActionServlet());
        // A positive init order loads the servlet when the context starts rather than on its first
        // request.
        action.setInitOrder(1);
        ctx.addServlet(action, "*.jpf");
        ctx.addServlet(action, "*.do");
        ctx.addServlet(new ServletHolder(new PageServlet()), "*.jsp");
        server.setHandler(ctx);
        server.start();
        base = "http://127.0.0.1:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort() + "/app";
    }

    @AfterClass
    public static void stop() throws Exception
    {
        server.stop();
        // Clears the JVM-wide cookie handler so later tests in the same JVM start without these
        // cookies.
        CookieHandler.setDefault(null);
    }

    private static String get(String path, int expectedStatus) throws IOException
    {
        HttpURLConnection c = (HttpURLConnection)new URL(base + path).openConnection();
        assertEquals(expectedStatus, c.getResponseCode());
        // Statuses of 400 and above are read from the error stream, which is null when there is no
        // body; the result is then empty.
        InputStream in = expectedStatus < 400 ? c.getInputStream() : c.getErrorStream();
        return in == null ? "" : new String(in.readAllBytes(), "UTF-8");
    }

    @Test
    public void actionOfTheSessionsPageFlowTakesItsFormFromTheRequest() throws IOException
    {
        get("/com/bea/wlw/netui/pageflow/sample/Flow.jpf", 200);
        // Opening Flow.jpf makes Flow current; submit.do then fills NameForm.name from the name
        // parameter, Flow.submit sets greeting to "hello ann", and the "done" forward lands on
        // done.jsp.
        assertEquals("/com/bea/wlw/netui/pageflow/sample/done.jsp Flow.jpf hello ann",
                get("/com/bea/wlw/netui/pageflow/sample/submit.do?name=ann", 200));
    }

    @Test
    public void actionThePageFlowLacksRunsOnTheGlobalApp() throws IOException
    {
        get("/com/bea/wlw/netui/pageflow/sample/Flow.jpf", 200);
        // home is not an action of Flow, so Global.home answers with its "home" forward; Flow
        // stays current, and with no greeting set, null is printed.
        assertEquals("/com/bea/wlw/netui/pageflow/sample/home.jsp Flow.jpf null",
                get("/com/bea/wlw/netui/pageflow/sample/home.do", 200));
    }

    @Test
    public void unknownActionIsNotFound() throws IOException
    {
        get("/com/bea/wlw/netui/pageflow/sample/Flow.jpf", 200);
        // An action that neither Flow nor Global has gives a 404 whose body names the action.
        assertTrue(get("/com/bea/wlw/netui/pageflow/sample/nosuch.do", 404).contains("Unable to find action nosuch in page flow"));
    }
}
