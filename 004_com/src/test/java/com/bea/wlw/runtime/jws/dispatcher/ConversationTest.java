/*
 * Deploys a conversational cart service and drives it with raw SOAP posts through a local Jetty
 * connector, checking both the replies and the rows the container keeps. setUp binds one in-memory
 * H2 data source under two JNDI names and sets the system property naming it; tearDown removes
 * those bindings and the container names the tests bind with ServiceContainers.bind. cart() builds
 * the service from tagged source, while cart(source, cbWsdl) writes the phase and WSDL annotations
 * directly. call and header build each request, and rows counts a conversation's rows in the
 * container table. The callback test adds a local HTTP client and a JMS server for buffered
 * callbacks.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.bean.BMPContainerBean;
import com.bea.wlw.runtime.core.bean.ServiceContainers;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.jws.compiler.ExternalBuild;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

/**
 * A conversational service built outside the server: its operations start, continue and finish a conversation
 * named in the SOAP conversation headers; its state lives in the container's table between the calls.
 */
public class ConversationTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();

    static final String NS = JwsServiceTest.NS;

    /**
     * The field item is the state that must survive between calls: add stores it, look and buy
     * read it back. The conversation phases are attached later by cart() or cart(source, cbWsdl).
     */
    static final String CART =
        "public class Cart implements java.io.Serializable {\n" +
        "  String item;\n" +
        "  public String add(String item) { this.item = item; return \"added \" + item; }\n" +
        "  public String look(String who) { return who + \" has \" + item; }\n" +
        "  public String buy(String who) { return who + \" bought \" + item; }\n" +
        "}\n";

    /** The cart telling its client, through the client's callback, what a look found. */
    static final String CART_CB =
        "public class Cart implements java.io.Serializable {\n" +
        "  public interface Callback { void ready(String item); }\n" +
        "  public Callback callback;\n" +
        "  String item;\n" +
        "  public String add(String item) { this.item = item; return \"added \" + item; }\n" +
        "  public String look(String who) { callback.ready(item); return who + \" has \" + item; }\n" +
        "  public String buy(String who) { return who + \" bought \" + item; }\n" +
        "}\n";

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
     * rows written by the container during one call are still there for the next call and for
     * rows().
     */
    private JdbcDataSource _db;

    @Before
    public void setUp() throws Exception
    {
        // Only fills in a factory when none is set, so a factory already chosen by the environment
        // wins.
        if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        // bound as the launcher binds it
        _db = new JdbcDataSource();
        _db.setURL("jdbc:h2:mem:conversation;DB_CLOSE_DELAY=-1");
        Context ctx = JndiContext.getInitialContext();
        // The same data source goes under both names, and the property below refers to it by the
        // name wlwDataSource.
        ctx.rebind("wlwDataSource", _db);
        ctx.rebind("java:comp/env/ConversationDataSource", _db);
        System.setProperty("weblogic.jws.ConversationDataSource", "wlwDataSource");
    }

    @After
    public void tearDown() throws Exception
    {
        Context ctx = JndiContext.getInitialContext();
        // Each test binds the /svc/Cart.jws containers; unbinding them here keeps one test's
        // bindings from leaking into the next.
        ctx.unbind("svc.Cart.bean.PersistentContainer");
        ctx.unbind("svc.Cart.bean.StatelessContainer");
        ctx.unbind("wlwDataSource");
        ctx.unbind("java:comp/env/ConversationDataSource");
        System.clearProperty("weblogic.jws.ConversationDataSource");
    }

    /**
     * Appends a jws:conversation annotation carrying the given phase to an operation's
     * annotations; for example, three annotations from JwsServiceTest.operation become four, the
     * last being the phase.
     */
    static ClassFileAnnotation[] phase(String name, String param, String phase) throws Exception
    {
        ClassFileAnnotation[] op = JwsServiceTest.operation(name, param);
        ClassFileAnnotation[] all = new ClassFileAnnotation[op.length + 1];
        System.arraycopy(op, 0, all, 0, op.length);
        all[op.length] = ExternalBuild.annotation("jws:conversation", new String[] {"phase"}, new Object[] {phase});
        return all;
    }

    /** The cart as its source says, built by the program's example build from its tags. */
    BuiltServiceFixture cart() throws Exception
    {
        // Each replace inserts a doc comment with tags before the class or a method. They match
        // the exact text of CART, including the two-space indent, so a change to CART that breaks
        // a match leaves that tag out without any error.
        String tagged = CART.replace("public class Cart", "/** @jws:wsdl file=\"Cart.wsdl\" */\npublic class Cart")
            .replace("  public String add", "  /** @common:operation\n   * @jws:conversation phase=\"start\" */\n  public String add")
            .replace("  public String look", "  /** @common:operation\n   * @jws:conversation phase=\"continue\" */\n  public String look")
            .replace("  public String buy", "  /** @common:operation\n   * @jws:conversation phase=\"finish\" */\n  public String buy");
        return new BuiltServiceFixture(tmp.getRoot(), BuiltServiceFixture.source(tmp.getRoot(), "Cart", tagged, "Cart.wsdl"));
    }

    /** The service's WSDL; a callback's operations are in it too, each an output (the callback) before its input. */
    String wsdl(String cbWsdl) throws Exception
    {
        // Cart.wsdl is read as a resource next to this test class; with no callback it is returned
        // unchanged.
        String wsdl = new String(getClass().getResourceAsStream("Cart.wsdl").readAllBytes(), "UTF-8");
        if (cbWsdl == null)
            return wsdl;
        // cb starts at the callback WSDL's portType, so the later search for the ready operation
        // inside the binding skips the earlier parts.
        String cb = cbWsdl.substring(cbWsdl.indexOf("<portType"));
        // Splices the callback into the service WSDL: its ready schema element goes before the
        // schema's end, and its messages go before the CartSoap portType along with a ready
        // operation whose output comes first. In the copied binding operation, input and output
        // swap through a temporary IN tag. For example, input becomes IN, output becomes input,
        // then IN becomes output, so the second replace does not undo the first.
        return wsdl.replace("</s:schema>", cbWsdl.substring(cbWsdl.indexOf("<s:element name=\"ready\""), cbWsdl.indexOf("</s:schema>")) + "</s:schema>")
            .replace("<portType name=\"CartSoap\">", cbWsdl.substring(cbWsdl.indexOf("<message"), cbWsdl.indexOf("<portType"))
                + "<portType name=\"CartSoap\"><operation name=\"ready\"><output message=\"s0:readySoapIn\"/><input message=\"s0:readySoapOut\"/></operation>")
            .replace("<binding name=\"CartSoap\" type=\"s0:CartSoap\">", "<binding name=\"CartSoap\" type=\"s0:CartSoap\">"
                + cb.substring(cb.indexOf("<operation name=\"ready\">", cb.indexOf("<binding")), cb.indexOf("</binding>")).replace("<input>", "<IN>").replace("</input>", "</IN>")
                    .replace("<output>", "<input>").replace("</output>", "</input>").replace("<IN>", "<output>").replace("</IN>", "</output>"));
    }

    /** @param cbWsdl the WSDL of the service's callback, null where it has none */
    BuiltServiceFixture cart(String source, String cbWsdl) throws Exception
    {
        // Maps each operation name to its annotations, giving the same start, continue and finish
        // phases as the tagged build.
        Map m = new HashMap();
        m.put("add", phase("add", "item", "start"));
        m.put("look", phase("look", "who", "continue"));
        m.put("buy", phase("buy", "who", "finish"));
        // The class carries the source extension and the generated WSDL together with the callback
        // WSDL, which is null when there is no callback.
        ClassFileAnnotation[] cls = {
            ExternalBuild.annotation("core_source_extension", new String[] {"core_source_extension_value"}, new Object[] {"jws"}),
            ExternalBuild.annotation("core_generated_wsdl", new String[] {"core_generated_wsdl_src", "core_generated_cbwsdl_src"},
                new Object[] {wsdl(cbWsdl), cbWsdl}) };
        return new BuiltServiceFixture(tmp.getRoot(), "Cart", source, cls, m);
    }

    static String call(LocalConnector http, String header, String op, String param, String value) throws Exception
    {
        String body = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header>" + header
            + "</soap:Header><soap:Body><" + op + " xmlns=\"" + NS + "\"><" + param + ">" + value + "</" + param + "></"
            + op + "></soap:Body></soap:Envelope>";
        // Content-Length counts UTF-8 bytes, not characters, so non-ASCII values still give the
        // right length. Connection: close makes the connector return after one reply.
        return http.getResponse("POST /svc/Cart.jws HTTP/1.1\r\nHost: localhost\r\nContent-Type: text/xml\r\nSOAPAction: \""
            + NS + op + "\"\r\nContent-Length: " + body.getBytes("UTF-8").length + "\r\nConnection: close\r\n\r\n" + body);
    }

    static String header(String name, String id)
    {
        // For example, header("StartHeader", "c-1") gives a conv:StartHeader element in the
        // conversation namespace wrapping conv:conversationID with the value c-1.
        return "<conv:" + name + " xmlns:conv=\"http://www.openuri.org/2002/04/soap/conversation/\"><conv:conversationID>"
            + id + "</conv:conversationID></conv:" + name + ">";
    }

    int rows(String table, String id) throws Exception
    {
        // The table name is concatenated because it cannot be a bind parameter; only the id is
        // bound. COUNT(*) always yields one row, so rs.next() needs no check.
        try (Connection c = _db.getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE CG_ID = ?")) {
            ps.setString(1, id);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * Through the program's service servlet: start keeps the field in the conversation's row, continue reads it
     * back from there, finish ends the conversation and its row goes; a continue of a conversation that is not
     * there gets a SOAP fault.
     */
    @Test
    public void conversationStateLivesInItsTable() throws Exception
    {
        Server web = cart().deploy();
        // the service's own group (a conversational service needs its own containers)
        Context ctx = JndiContext.getInitialContext();
        ServiceContainers.bind(ctx, "/svc/Cart.jws");
        try {
            DispFile df = DispCache.ensureDispUnitForURI("/svc/Cart.jws").getDispFile();
            // Confirms the phase annotations made the service stateful, which the row checks below
            // depend on.
            assertTrue(df.getDispResources().isStateful());
            LocalConnector http = web.getBean(LocalConnector.class);
            // The container's table name is derived from the loaded DispFile, so the test reads
            // the same table the container writes.
            String table = BMPContainerBean.generateTableName(df);

            String start = call(http, header("StartHeader", "c-1"), "add", "item", "apples");
            assertTrue(start, start.startsWith("HTTP/1.1 200") && start.contains("<addResult>added apples</addResult>"));
            // Start creates exactly one row for conversation c-1.
            assertEquals(1, rows(table, "c-1"));

            String look = call(http, header("ContinueHeader", "c-1"), "look", "who", "Ann");
            assertTrue(look, look.startsWith("HTTP/1.1 200") && look.contains("<lookResult>Ann has apples</lookResult>"));

            String buy = call(http, header("ContinueHeader", "c-1"), "buy", "who", "Ann");
            assertTrue(buy, buy.startsWith("HTTP/1.1 200") && buy.contains("<buyResult>Ann bought apples</buyResult>"));
            // Finish removes the conversation's row, which is what makes the next continue fail.
            assertEquals(0, rows(table, "c-1"));

            // A continue naming a conversation that no longer exists gets HTTP 500 with a JWSError
            // fault that names the id.
            String gone = call(http, header("ContinueHeader", "c-1"), "look", "who", "Ann");
            assertTrue(gone, gone.startsWith("HTTP/1.1 500") && gone.contains("fc:JWSError</faultcode>")
                       && gone.contains("conversation id c-1.  This is not a valid conversation id."));
        }
        finally {
            web.stop();
        }
    }

    /**
     * A callback of a conversational service: the start names the client's callback location (a server on this
     * machine) and the proxy in the callback field, kept in the conversation's row, comes back on the continue;
     * ?CALLBACKWSDL serves the callback's WSDL. The callback, buffered (a blocking one from a blocking operation of
     * the same client could deadlock), goes through the service's AsyncDispatcher queue and reaches the client as
     * a SOAP message with the conversation's CallbackHeader and the argument.
     */
    @Test
    public void callbackOfAConversation() throws Exception
    {
        weblogic.net.http.Handler.install();   // as the host registers it
        HttpServer client = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Collects the bodies the client server receives; the callback arrives asynchronously, so
        // the test later waits on this queue instead of reading it at once.
        BlockingQueue got = new LinkedBlockingQueue();
        client.createContext("/client", ex -> {
            got.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><readyResponse xmlns=\""
                + NS + "\"/></soap:Body></soap:Envelope>").getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "text/xml");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            // Closing the exchange ends the client's reply so the sender's call can complete.
            ex.close();
        });
        client.start();
        BuiltServiceFixture app = cart(CART_CB, new String(getClass().getResourceAsStream("CartCallback.wsdl").readAllBytes(), "UTF-8"));
        // Attributes for the callback interface are written into the deployed classes directory.
        File classes = new File(app.webDir, "WEB-INF/classes");
        Map ops = new HashMap();
        List ready = ExternalBuild.operation("ready", "item", false, true);   // void
        // core_async enable=true marks the callback ready as buffered, so it is queued instead of
        // sent during the look call.
        ready.add(ExternalBuild.annotation("core_async", new String[] {"enable"}, new Object[] {"true"}));
        ClassFileAnnotation[] buffered = (ClassFileAnnotation[]) ready.toArray(new ClassFileAnnotation[0]);
        ops.put("ready", buffered);
        // This must run before deploy, so the runtime reads the buffered ready operation when it
        // loads Cart$Callback.
        ExternalBuild.writeAttributes(new File(classes, "Cart$Callback.class"), null, null, ops);
        Server web = app.deploy();
        Context ctx = JndiContext.getInitialContext();
        ServiceContainers.bind(ctx, "/svc/Cart.jws");
        AsyncDispatchTest.JmsServer jms = new AsyncDispatchTest.JmsServer();
        // The JMS server is started before deploy-time queues are served, and it is stopped first
        // in the finally block.
        jms.before();
        try {
            DispFile df = DispCache.ensureDispUnitForURI("/svc/Cart.jws").getDispFile();
            // the buffered callback goes through the service's AsyncDispatcher queue
            jms.serveQueues(df);
            LocalConnector http = web.getBean(LocalConnector.class);
            String where = "http://127.0.0.1:" + client.getAddress().getPort() + "/client";
            // The callback location is inserted just before the closing StartHeader tag, so the
            // start both opens c-2 and records where callbacks go.
            String start = call(http, header("StartHeader", "c-2").replace("</conv:StartHeader>",
                "<conv:callbackLocation>" + where + "</conv:callbackLocation></conv:StartHeader>"), "add", "item", "pears");
            assertTrue(start, start.startsWith("HTTP/1.1 200"));

            String cbWsdl = http.getResponse("GET /svc/Cart.jws?CALLBACKWSDL HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n\r\n");
            assertTrue(cbWsdl, cbWsdl.startsWith("HTTP/1.1 200") && cbWsdl.contains("<portType name=\"CartCallbackSoap\">"));

            String look = call(http, header("ContinueHeader", "c-2"), "look", "who", "Bo");
            assertTrue(look, look.startsWith("HTTP/1.1 200") && look.contains("<lookResult>Bo has pears</lookResult>"));
            // poll returns null after 10 seconds without a message, which the assertion catches
            // through the back != null check.
            String back = (String) got.poll(10, TimeUnit.SECONDS);
            assertTrue(back, back != null && back.contains("<CallbackHeader xmlns=\"http://www.openuri.org/2002/04/soap/conversation/\">\n<conversationID>c-2</conversationID>")
                       && back.contains("<ready xmlns=\"" + NS + "\"><item>pears</item></ready>"));
        }
        finally {
            // The JMS server stops before the web server and the client are shut down.
            jms.after();
            web.stop();
            client.stop(0);
        }
    }
}
