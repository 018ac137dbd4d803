package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.wlw.runtime.core.dispatcher.DispCache;

import java.net.URLEncoder;

import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

/** The browser test console of a built service, served by the program's service servlet. */
public class ServiceConsoleTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();

    @Before
    public void setUp()
    {
        // The default factory is static and JVM-wide, so it is set only when no other test or
        // launcher has set one.
        if (JspFactory.getDefaultFactory() == null)
            JspFactory.setDefaultFactory(new JspFactoryImpl());   // as the launcher sets it, once
    }

    Server deployHello() throws Exception
    {
        return deployHello(new String(JwsServiceTest.class.getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8"));
    }

    Server deployHello(String wsdl) throws Exception
    {
        // The builder's tmp field is assigned by hand, because JUnit fills rules only on the
        // running test's instance.
        JwsServiceTest t = new JwsServiceTest();
        t.tmp = tmp;
        Server web = t.hello(wsdl).deploy();
        // the pages keep a session, as the host's web application gives them
        web.stop();
        // The session handler is swapped while the server is stopped; Jetty refuses that change on
        // a started context.
        ServletContextHandler handler = web.getBean(ServletContextHandler.class);
        handler.setSessionHandler(new SessionHandler());
        web.start();
        // The unit is loaded again after the restart.
        DispCache.ensureDispUnitForURI("/svc/Hello.jws");
        return web;
    }

    static String get(LocalConnector http, String query) throws Exception
    {
        // The Host header names port 7001, which the console's links and redirects repeat.
        return http.getResponse("GET /svc/Hello.jws" + query + " HTTP/1.1\r\nHost: localhost:7001\r\nConnection: close\r\n\r\n");
    }

    /**
     * The console's pages: the overview (with the tool forms and the operations), the test form of each operation,
     * the XML test form, the options and the warnings page (empty); an operation invoked from the test form shows
     * its result in the message log of the test page it redirects to; the log can be cleared, and is not kept once
     * the options turn logging off.
     */
    @Test
    public void consolePagesAndInvokeFromTestForm() throws Exception
    {
        Server web = deployHello();
        try {
            LocalConnector http = web.getBean(LocalConnector.class);
            String overview = get(http, "");
            // The overview has a hidden WSDL tool field and an anchor link to each operation's
            // test form.
            assertTrue(overview, overview.startsWith("HTTP/1.1 200") && overview.contains("<INPUT TYPE=hidden NAME=WSDL VALUE=\"\">")
                       && overview.contains("<a href=\"Hello.jws?.EXPLORE=.TEST&#twice\">twice</a>"));

            String test = get(http, "?.EXPLORE=.TEST");
            // a form per operation: its arguments, or its XML message where the schema types give a sample
            assertTrue(test, test.contains("<form NAME=\"twice\"") && test.contains("<A NAME=\"twice\"></A>twice</td>"));
            String testXml = get(http, "?.EXPLORE=.TESTXML");
            assertTrue(testXml, testXml.contains("name=\".SOAPMESSAGE\"") && testXml.contains("VALUE=\"twice\""));
            String options = get(http, "?.EXPLORE=.OPTIONS");
            assertTrue(options, options.contains("<input type=hidden name=\".EXPLORE\" value=\".OPTIONS\">"));
            String warnings = get(http, "?.EXPLORE=.WARNINGS");
            // The page of a service without warnings shows no warning row.
            assertTrue(warnings, warnings.startsWith("HTTP/1.1 200") && !warnings.contains("testview.warning.warning"));

            // .EXPLOREOVERRIDE names the page to redirect to. The first log entry is numbered 0.
            String invoke = get(http, "/twice?i=21&.EXPLORE=.INVOKE&.EXPLOREOVERRIDE=.TEST");
            assertTrue(invoke, invoke.startsWith("HTTP/1.1 302")
                       && invoke.contains("Location: http://localhost:7001/svc/Hello.jws?.EXPLORE=.TEST&.LOGENTRY=0"));
            String log = get(http, "?.EXPLORE=.TEST&.LOGENTRY=0");
            // The entry shows 21 doubled to 42, both as the return value and highlighted inside
            // the escaped result element.
            assertTrue(log, log.contains("Return value: 42") && log.contains("<B>42</B></FONT>&lt;/twiceResult&gt;"));

            // a host without a port (the default one): the links and the redirect name no port
            String noPort = http.getResponse("GET /svc/Hello.jws?.EXPLORE=.TEST HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n\r\n");
            assertTrue(noPort, noPort.contains("<a href=\"http://localhost/\">http://localhost</a>") && !noPort.contains(":-1"));
            String invokeNoPort = http.getResponse("GET /svc/Hello.jws/twice?i=21&.EXPLORE=.INVOKE&.EXPLOREOVERRIDE=.TEST HTTP/1.1\r\n"
                + "Host: localhost\r\nConnection: close\r\n\r\n");
            // Entries are numbered in order, so the second invocation gets LOGENTRY=1.
            assertTrue(invokeNoPort, invokeNoPort.contains("Location: http://localhost/svc/Hello.jws?.EXPLORE=.TEST&.LOGENTRY=1"));

            // the log cleared (back to the page asked for), and logging turned off in the options
            String clear = get(http, "?.CLEARLOG=1&.EXPLORE=.TEST");
            // Clearing redirects back to the page asked for, without a LOGENTRY.
            assertTrue(clear, clear.startsWith("HTTP/1.1 302") && clear.contains("Location: http://localhost:7001/svc/Hello.jws?.EXPLORE=.TEST\r\n"));
            assertTrue(get(http, "?.EXPLORE=.TEST").contains("testview.shared.logIsEmpty"));
            get(http, "?.EXPLORE=.OPTIONS&.PROCESS=true");
            get(http, "/twice?i=21&.EXPLORE=.INVOKE&.EXPLOREOVERRIDE=.TEST");
            // Options processed without a logging value turn logging off, so this invocation adds
            // no entry.
            assertTrue(get(http, "?.EXPLORE=.TEST").contains("testview.shared.logIsEmpty"));
        }
        finally {
            web.stop();
        }
    }

    /**
     * A service that loads with warnings (an operation of its WSDL the class lacks): the overview gets a warnings
     * tab, and the warnings page lists each warning with its prescription.
     */
    @Test
    public void warningsPage() throws Exception
    {
        String wsdl = new String(JwsServiceTest.class.getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8");
        // Renaming twice to thrice throughout the WSDL gives it an operation the class lacks,
        // which produces a load warning.
        Server web = deployHello(wsdl.replace("twice", "thrice"));
        try {
            LocalConnector http = web.getBean(LocalConnector.class);
            assertTrue(get(http, "").contains("href=\"Hello.jws?.EXPLORE=.WARNINGS\""));
            String warnings = get(http, "?.EXPLORE=.WARNINGS");
            assertTrue(warnings, warnings.contains("knex_1739450597 thrice") && warnings.contains("<td class=errinfo valign=top>knex_472973879</td>"));
        }
        finally {
            web.stop();
        }
    }

    static String tool(LocalConnector http, String query) throws Exception
    {
        // The .KNEX_TOOL header marks a tool request, whose answers carry .KNEX_ERRORS.
        return http.getResponse("GET /svc/Hello.jws" + query
            + " HTTP/1.1\r\nHost: localhost:7001\r\n.KNEX_TOOL: true\r\nConnection: close\r\n\r\n");
    }

    /**
     * The tool queries besides ?WSDL: the XML maps of an operation's messages, the debug status, the console's
     * resources, and the service control (?JCX / ?CTRL) pointing at this service with its WSDL, declaring each
     * operation with the Java types of its message.
     */
    @Test
    public void toolQueries() throws Exception
    {
        Server web = deployHello();
        try {
            LocalConnector http = web.getBean(LocalConnector.class);
            String in = tool(http, "/twice?.REVEALMAP=.INPUT");
            // The input map shows {i} where the argument goes.
            assertTrue(in, in.contains(".KNEX_ERRORS: FALSE") && in.contains("<twice xmlns=\"http://www.openuri.org/\"><i>{i}</i></twice>"));
            String out = tool(http, "/twice?.REVEALMAP=.OUTPUT");
            assertTrue(out, out.contains("<twiceResponse xmlns=\"http://www.openuri.org/\"><twiceResult>{return}</twiceResult></twiceResponse>"));
            String status = tool(http, "?.STATUS=true");
            assertTrue(status, status.contains("debug=false"));

            String gif = get(http, "?.RESOURCE=blank.gif");
            assertTrue(gif, gif.startsWith("HTTP/1.1 200") && gif.contains("Content-Type: image/gif") && gif.contains("GIF8"));
            // A resource name that leaves the console's resources gets a 404.
            assertTrue(get(http, "?.RESOURCE=../Resources.properties").startsWith("HTTP/1.1 404"));

            String jcx = get(http, "?JCX");
            assertTrue(jcx, jcx.contains(" * @jc:location http-url=\"http://localhost:7001/svc/Hello.jws\"")
                       && jcx.contains("public interface Hello extends com.bea.control.ControlExtension, com.bea.control.ServiceControl")
                       && jcx.contains("    public String hello (String name);") && jcx.contains("    public int twice (int i);")
                       && jcx.contains("/** @common:define name=\"HelloWsdl\" value::"));
            // ?CTRL returns the same body as ?JCX, compared from the blank line after the headers.
            assertTrue(get(http, "?CTRL").endsWith(jcx.substring(jcx.indexOf("\r\n\r\n"))));
        }
        finally {
            web.stop();
        }
    }

    /**
     * The XML test form: its sample message for each operation; a message posted from it is sent to the service
     * over HTTP as a SOAP call, and the console's log shows the result.
     */
    @Test
    public void xmlTestFormSendsTheMessageToTheService() throws Exception
    {
        // The handler is registered before the console posts the message over HTTP.
        weblogic.net.http.Handler.install();   // as the host (and the launcher) registers it
        Server web = deployHello();
        // A real loopback connector is needed because the form sends its message over the network.
        // With no port set, a free one is chosen.
        ServerConnector net = new ServerConnector(web);
        net.setHost("127.0.0.1");
        web.addConnector(net);
        // The connector is started on its own because the server is already running.
        net.start();
        try {
            LocalConnector http = web.getBean(LocalConnector.class);
            String form = get(http, "?.EXPLORE=.TESTXML");
            assertTrue(form, form.contains("name=\".SOAPMESSAGE\" COLS=50 ROWS=10 ><open:twice xmlns:open=\"http://www.openuri.org/\">"));

            String body = ".SOAPMESSAGE=" + URLEncoder.encode("<twice xmlns=\"http://www.openuri.org/\"><i>21</i></twice>", "UTF-8")
                + "&.EXPLOREOVERRIDE=.TESTXML&.EXPLORE=.INVOKE";
            // The Host header names the real connector, so the console's call and redirect go
            // there.
            String host = "127.0.0.1:" + net.getLocalPort();
            String post = http.getResponse("POST /svc/Hello.jws HTTP/1.1\r\nHost: " + host
                + "\r\nContent-Type: application/x-www-form-urlencoded\r\nContent-Length: " + body.length()
                + "\r\nConnection: close\r\n\r\n" + body);
            assertTrue(post, post.startsWith("HTTP/1.1 302")
                       && post.contains("Location: http://" + host + "/svc/Hello.jws?.EXPLORE=.TESTXML&.LOGENTRY=0"));
            String log = get(http, "?.EXPLORE=.TESTXML&.LOGENTRY=0");
            assertTrue(log, log.contains("Return value: 42"));
        }
        finally {
            web.stop();
        }
    }
}
