/*
 * Runs the tag libraries' example page and the grid's filter window in an embedded Jetty server
 * and checks the HTML they produce. The start method copies the pages and tag library descriptors
 * into a temporary web root and sets up the JSP engine, the page-flow servlet and a filter that
 * supplies request attributes. Every test then fetches a URL over HTTP through the get helpers and
 * checks fragments of the body. The server is shared by all tests and lives from start to stop.
 */
package com.bea.wlw.netui.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.JarScanner;
import org.apache.tomcat.SimpleInstanceManager;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.jsp.JettyJspServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.jdbc.rowset.RowSetFactory;
import weblogic.jdbc.rowset.WLCachedRowSet;

import com.bea.wlw.netui.pageflow.PageFlowActionServlet;
import com.bea.wlw.netui.tags.template.Attribute;
import com.bea.wlw.netui.tags.template.IncludeSection;

/**
 * The example page of the tag libraries, compiled and run by the JSP engine in embedded Jetty. A
 * filter gives each request what a page flow or a using page would: "errorMessage" and "customer"
 * request attributes (from the query) and the template's title and sections.
 */
public class ExamplePageTest
{
    /**
     * Started once before all tests and stopped after them.
     */
    private static Server server;
    /**
     * Scheme, host, bound port and the "/app" context path; request paths are appended to it.
     */
    private static String base;

    /**
     * Runs before the servlet on every request, so example.jsp, filter-window.jsp and .jpf
     * requests all see the same attributes.
     */
    public static class PageInputs implements Filter
    {
        public void init(FilterConfig config) {}
        public void destroy() {}

        public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException
        {
            // Set only when the query has "message"; without it the page prints "no message".
            if(req.getParameter("message") != null)
                req.setAttribute("errorMessage", req.getParameter("message"));
            // The value holds markup, so the page's output shows whether it was escaped.
            req.setAttribute("customer", "ann <a>");
            req.setAttribute("names", java.util.Arrays.asList("Ann", "Bob", "Cid"));
            // A fresh row set for each request, so grid sorting and paging start from the same
            // four rows.
            req.setAttribute("customers", customers());
            Map attributes = new HashMap();
            attributes.put("title", "Example");
            req.setAttribute(Attribute.TEMPLATE_ATTRIBUTES, attributes);
            // Without a "section" parameter no sections map is set, and the template shows its
            // default body.
            if(req.getParameter("section") != null)
            {
                Map sections = new HashMap();
                sections.put("body", req.getParameter("section"));
                req.setAttribute(IncludeSection.TEMPLATE_SECTIONS, sections);
            }
            chain.doFilter(req, resp);
        }
    }

    /** Four customers in a cached row set. */
    static WLCachedRowSet customers() throws ServletException
    {
        // An in-memory H2 database; the connection closes after populate, and the rows stay cached
        // in the row set.
        try(Connection conn = DriverManager.getConnection("jdbc:h2:mem:grid"))
        {
            WLCachedRowSet rs = RowSetFactory.newInstance().newCachedRowSet();
            // The rows come in the order Ann, Bob, Cid, Dan, with columns NAME and CITY; two of
            // them are in Rome.
            rs.populate(conn.createStatement().executeQuery("SELECT * FROM (VALUES ('Ann', 'Rome'), ('Bob', 'Oslo'),"
                    + " ('Cid', 'Rome'), ('Dan', 'Kiel')) AS C(NAME, CITY)"));
            return rs;
        }
        catch(SQLException e)
        {
            // ServletException lets the filter's doFilter pass the failure on without another
            // wrapper.
            throw new ServletException(e);
        }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        // The web root holds example.jsp, the filter window under netui/grid, and the html,
        // template and databinding descriptors in WEB-INF, all copied from the test class path.
        File root = Files.createTempDirectory("netui-webapp").toFile();
        File webInf = new File(root, "WEB-INF");
        webInf.mkdirs();
        copy("/webapp/example.jsp", new File(root, "example.jsp"));
        new File(root, "netui/grid").mkdirs();
        copy("/META-INF/resources/netui/grid/filter-window.jsp", new File(root, "netui/grid/filter-window.jsp"));
        for(String tld : new String[]{ "html", "template", "databinding" })
            copy("/META-INF/netui-tags-" + tld + ".tld", new File(webInf, "netui-tags-" + tld + ".tld"));

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        // Sessions are on because the page-flow servlet keeps page flows in the session.
        final ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
        ctx.setContextPath("/app");
        ctx.setResourceBase(root.getAbsolutePath());
        // The JSP engine writes its generated and compiled pages to this scratch directory.
        ctx.setAttribute("javax.servlet.context.tempdir", Files.createTempDirectory("netui-jsp").toFile());
        // Jasper takes the object that creates tag and servlet instances from this context
        // attribute.
        ctx.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        StandardJarScanner scanner = new StandardJarScanner();
        // Class-path jars are not scanned, so the tag libraries come from the descriptors copied
        // into WEB-INF.
        scanner.setScanClassPath(false);
        ctx.setAttribute(JarScanner.class.getName(), scanner);
        // The compiled pages load the tag classes and test classes through this class loader.
        ctx.setClassLoader(ExamplePageTest.class.getClassLoader());
        ctx.addEventListener(new ServletContextListener()
        {
            public void contextInitialized(ServletContextEvent sce)
            {
                try
                {
                    // Jasper is started with no class set while the context starts, before the JSP
                    // servlet is used.
                    new JettyJasperInitializer().onStartup(null, sce.getServletContext());
                }
                catch(ServletException e)
                {
                    // contextInitialized cannot throw a checked exception, so the failure is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }

            public void contextDestroyed(ServletContextEvent sce) {}
        });
        ServletHolder jsp = new ServletHolder("jsp", JettyJspServlet.class);
        // Generated page sources are compiled as Java 8.
        jsp.setInitParameter("compilerSourceVM", "1.8");
        jsp.setInitParameter("compilerTargetVM", "1.8");
        ctx.addServlet(jsp, "*.jsp");
        ctx.addServlet(new ServletHolder(new PageFlowActionServlet()), "*.jpf");
        ctx.addFilter(new FilterHolder(new PageInputs()), "/*", null);
        server.setHandler(ctx);
        server.start();
        // The connector's port was not set, so the port is known only after start; getLocalPort
        // gives it.
        base = "http://127.0.0.1:" + connector.getLocalPort() + "/app";
    }

    private static void copy(String resource, File to) throws IOException
    {
        // The resource path is absolute on the class path.
        try(InputStream in = ExamplePageTest.class.getResourceAsStream(resource))
        {
            Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @AfterClass
    public static void stop() throws Exception
    {
        server.stop();
    }

    /**
     * Fetches example.jsp; the query must be empty or start with '?'.
     */
    private static String get(String query) throws IOException
    {
        return get("/example.jsp", query);
    }

    private static String get(String path, String query) throws IOException
    {
        // Path and query are appended unchanged, so callers must encode them.
        HttpURLConnection c = (HttpURLConnection)new URL(base + path + query).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void pageShowsBoundValuesTemplateAttributeAndMethodResult() throws IOException
    {
        // "%3C" decodes to '<', so the message is "a<b"; "+" becomes a space in the section text.
        String page = get("?message=a%3Cb&section=the+section");
        assertTrue(page, page.startsWith("<html><title>Example</title>"));
        assertTrue(page, page.contains("<p>a&lt;b</p>"));
        // The test expects the customer value upper-cased and its markup left unescaped.
        assertTrue(page, page.contains("ANN <A></p>"));
        // The three names fill a two-column table, and the last cell is left empty.
        assertTrue(page, page.contains("<table><tr><td>Ann</td><td>Bob</td></tr><tr><td>Cid</td><td></td></tr></table>"));
        assertTrue(page, page.contains("<ul><li>Ann</li><li>Bob</li><li>Cid</li></ul>"));
        assertTrue(page, page.contains("<p>-[bob]</p>"));
        assertTrue(page, page.contains("<p>hello {0}</p>"));
        assertTrue(page, page.contains("the section\n</html>"));
    }

    @Test
    public void pageFlowActionForwardsToThePageWhichReadsThePageFlow() throws IOException
    {
        // The request sits at the context root, so the servlet runs the begin action of the page
        // flow class Example.
        String page = get("/Example.jpf", "");
        assertTrue(page, page.contains("<p>welcome from Example.jpf</p>"));
    }

    @Test
    public void gridShowsThePageAskedForWithSortFilterAndPagerLinks() throws IOException
    {
        // Sorted by NAME, page index 1 is the second page; with two rows per page it shows Cid and
        // Dan, and Ann is absent.
        String page = get("?_autoscope__sort=customers~NAME&_autoscope__currPage=customers~1");
        assertTrue(page, page.contains("2 of 2 <a href=\"/app/list.do"));
        // The previous-page link keeps the sort and drops the page parameter; '~' comes out
        // encoded as %7E.
        assertTrue(page, page.contains("?_autoscope__sort=customers%7ENAME\">previous page</a>"));
        assertTrue(page, page.contains("<tr><td>Cid</td><td>Rome</td></tr>"));
        assertTrue(page, page.contains("<tr class=\"odd\"><td>Dan</td><td>Kiel</td></tr>"));
        assertFalse(page, page.contains("<td>Ann</td><td>Rome</td>"));
        assertTrue(page, page.contains("<table class=\"grid\"><tr><td><a href=\"/app/list.do"));
        // NAME is sorted ascending, so its header link asks for "-NAME" and shows the ascending
        // icon.
        assertTrue(page, page.contains("?_autoscope__sort=customers%7E-NAME\">Name</a><img src=\"/app/netui/grid/sorted-asc.gif\"/>"));
        // The filter-window link carries the column, grid, column type and the encoded filter
        // action.
        assertTrue(page, page.contains(" <a href=\"/app/netui/grid/filter-window.jsp?_column=NAME&_grid=customers&_jdbcColumnType=12&_filterAction=%2Fapp%2Flist.do"));
        assertTrue(page, page.contains("encodeURIComponent('?_autoscope__sort=customers%7ENAME'); return false;\"><img src=\"/app/netui/grid/unfiltered.gif\" alt=\"Name\"/></a>"));
    }

    @Test
    public void filterWindowSetsAndClearsTheColumnsFilter() throws IOException
    {
        // The window gets the grid's search, sorted by NAME and filtered to NAME equal to Ann,
        // encoded as one "_search" value.
        String window = "/netui/grid/filter-window.jsp?_column=NAME&_grid=customers&_jdbcColumnType=12"
                + "&_filterAction=%2Fapp%2Fexample.jsp&_prefix=&_search=" + URLEncoder.encode("?_autoscope__sort=customers%7ENAME"
                + "&_autoscope__filter=customers%7ENAME%7Eeq%7EAnn", "UTF-8");
        String page = get(window, "");
        assertTrue(page, page.contains("<option value=\"~eq\" selected>"));
        assertTrue(page, page.contains("<input type=\"text\" name=\"_value\" value=\"Ann\"/>"));
        assertTrue(page, page.contains("<a href=\"/app/example.jsp?_autoscope__sort=customers~NAME&amp;\">"));
        // Two operator and value pairs are submitted: "startswith C" and "*" with an empty value;
        // the redirect holds only the first as a filter.
        HttpURLConnection c = (HttpURLConnection)new URL(base + window + "&_op=~startswith&_value=C&_op=*&_value=").openConnection();
        // The redirect is not followed, so its Location header can be read.
        c.setInstanceFollowRedirects(false);
        String grid = c.getHeaderField("Location");
        assertTrue(grid, grid.endsWith("/app/example.jsp?_autoscope__sort=customers~NAME&_autoscope__filter=customers%7ENAME%7Estartswith%7EC&"));
        // Cutting the base off leaves the context-relative path and query that get expects.
        page = get(grid.substring(base.length()), "");
        assertTrue(page, page.contains("<img src=\"/app/netui/grid/filtered.gif\" alt=\"Name\"/>"));
    }

    @Test
    public void pagePastTheLastGoesBackToTheFirst() throws IOException
    {
        // Page index 2 lies past the second and last page, so the grid shows the first page, which
        // starts with Ann.
        String page = get("?_autoscope__currPage=customers~2");
        assertTrue(page, page.contains("1 of 2 <a href=\"/app/list.do"));
        assertTrue(page, page.contains("\">next page</a>"));
        assertTrue(page, page.contains("<tr><td>Ann</td><td>Rome</td></tr>"));
    }

    @Test
    public void defaultsStandWhenTheRequestGivesNothing() throws IOException
    {
        String page = get("");
        assertTrue(page, page.contains("<p>no message</p>"));
        // With no page flow or message values available, the page prints these fallback texts.
        assertTrue(page, page.contains("<p>Tag_Header Label 1Expression_Error_Item Label value {pageFlow.greeting} "));
        assertTrue(page, page.contains("default body\n</html>"));
    }
}
