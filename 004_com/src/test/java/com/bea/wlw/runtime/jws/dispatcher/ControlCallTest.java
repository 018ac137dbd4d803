package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.bean.ServiceContainers;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.Dispatcher;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.jws.request.XmlRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
 * A built service whose operations call its controls: a service control (a .jcx interface the compiler left with
 * its location and message maps) calling out over HTTP to a server on this machine, a Java control (.jcs)
 * run in its container, and a database control.
 */
public class ControlCallTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();

    static final String NS = JwsServiceTest.NS;

    static final String CALLER =
        "/** @jws:wsdl file=\"Caller.wsdl\" */\n" +
        "public class Caller implements java.io.Serializable {\n" +
        "  /** @common:control */\n" +
        "  public Target target;\n" +
        "  /** @common:operation */\n" +
        "  public String greet(String name) {\n" +
        "    try { return target.hello(name); }\n" +
        "    catch (com.bea.control.ServiceControlException e) { return \"fault: \" + e.getSoapFault().get11Fault().getFaultstring(); }\n" +
        "  }\n" +
        "  /** @common:operation */\n" +
        "  public String greetXml(String name) { target.setProtocol(com.bea.jws.Protocol.HTTP_XML); return target.hello(name); }\n" +
        "  /** @common:control\n" +
        "   * @jc:shouter mark=\"!\" */\n" +
        "  public Shouter shouter;\n" +
        "  /** @common:operation */\n" +
        "  public String shout(String name) { return shouter.shout(\"hello, \" + name); }\n" +
        "  /** @common:control */\n" +
        "  public Customers db;\n" +
        "  /** @common:operation */\n" +
        "  public String register(String name) { db.insert(db.count() + 1, name); return name + \" is customer \" + db.idOf(name); }\n" +
        "}\n";

    /** A database control (a .jcx interface): its data source and each method's SQL. */
    static final String CUSTOMERS =
        "/** @jc:connection data-source-jndi-name=\"test.CallerDS\" */\n" +
        "public interface Customers extends com.bea.control.ControlExtension, com.bea.control.DatabaseControl {\n" +
        "  /** @jc:sql statement=\"INSERT INTO CUSTOMER (CUSTID, NAME) VALUES ({custid}, {name})\" */\n" +
        "  int insert(int custid, String name);\n" +
        "  /** @jc:sql statement=\"SELECT COUNT(*) FROM CUSTOMER\" */\n" +
        "  int count();\n" +
        "  /** @jc:sql statement=\"SELECT CUSTID FROM CUSTOMER WHERE NAME = {name}\" */\n" +
        "  Integer idOf(String name);\n" +
        "}\n";

    /** The service control (a .jcx interface) the caller uses: its target's location, protocols and WSDL. */
    static final String TARGET =
        "/** @jc:location http-url=\"URL\"\n" +
        " * @jc:protocol http-soap=\"true\" http-xml=\"XML\"\n" +
        " * @jc:wsdl file=\"Hello.wsdl\" */\n" +
        "public interface Target extends com.bea.control.ControlExtension, com.bea.control.ServiceControl {\n" +
        "  /** @jc:reliable enable=\"RELIABLE\" */\n" +
        "  String hello(String name);\n" +
        "}\n";

    /** A Java control: its interface, and its implementation (a .jcs) reading an attribute of the caller's field. */
    static final String SHOUTER =
        "public interface Shouter extends com.bea.control.Control {\n" +
        "  String shout(String s);\n" +
        "}\n";
    static final String SHOUTER_IMPL =
        "public class ShouterImpl implements Shouter, com.bea.control.ControlSource {\n" +
        "  /** @common:context */\n" +
        "  public com.bea.control.ControlContext context;\n" +
        "  public String shout(String s) { return s.toUpperCase() + context.getControlAttribute(\"jc:shouter\", \"mark\"); }\n" +
        "}\n";

    HttpServer _target;
    private volatile String _received;

    @Before
    public void setUp() throws Exception
    {
        weblogic.net.http.Handler.install();
        _target = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        _target.createContext("/svc/Hello.jws", exchange -> {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(buf);
            }
            _received = buf.toString("UTF-8");
            String name = _received.replaceAll("(?s).*<name>(.*)</name>.*", "$1");
            boolean fail = name.equals("nobody");
            // indented inside the Body, as this runtime's own answers are
            String env = "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\"><env:Body>\n  ";
            String result = "<helloResponse xmlns=\"" + NS + "\"><helloResult>Hello, " + name + "</helloResult></helloResponse>";
            String answer = fail
                ? env + "<env:Fault><faultcode>env:Server</faultcode><faultstring>no such person</faultstring></env:Fault></env:Body></env:Envelope>"
                : _received.contains("Envelope") ? env + result + "</env:Body></env:Envelope>" : result;
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(name.equals("stranger") ? 401 : name.equals("missing") ? 404 : fail ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        _target.start();
    }

    @After
    public void tearDown()
    {
        _target.stop(0);
    }

    /** The caller service and its controls, as the build leaves them. */
    BuiltServiceFixture caller() throws Exception
    {
        return caller("true", true, false);
    }

    /**
     * @param xml whether the service control's operations are enabled for plain XML
     * @param shouterImpl whether the Java control's implementation is built
     * @param reliable whether the service control's operation is reliable (the caller's greet then starts a conversation)
     */
    BuiltServiceFixture caller(String xml, boolean shouterImpl, boolean reliable) throws Exception
    {
        String caller = reliable ? CALLER.replace("/** @common:operation */\n  public String greet(",
            "/** @common:operation\n   * @jws:conversation phase=\"start\" */\n  public String greet(") : CALLER;
        File src = BuiltServiceFixture.source(tmp.getRoot(), "Caller", caller, "Caller.wsdl", "Hello.wsdl");
        String url = "http://127.0.0.1:" + _target.getAddress().getPort() + "/svc/Hello.jws";
        Files.write(new File(src, "Target.jcx").toPath(), TARGET.replace("URL", url).replace("XML", xml)
            .replace("RELIABLE", String.valueOf(reliable)).getBytes("UTF-8"));
        Files.write(new File(src, "Shouter.java").toPath(), SHOUTER.getBytes("UTF-8"));
        Files.write(new File(src, "Customers.jcx").toPath(), CUSTOMERS.getBytes("UTF-8"));
        if (shouterImpl)
            Files.write(new File(src, "ShouterImpl.jcs").toPath(), SHOUTER_IMPL.getBytes("UTF-8"));
        return new BuiltServiceFixture(tmp.getRoot(), src);
    }

    /** The load errors of a unit (not its warnings). */
    static List errors(DispUnit du)
    {
        List errors = new ArrayList();
        for (int i = 0; i < du.getErrors().numEntries(); i++)
            if (!du.getErrors().getEntry(i).isWarning())
                errors.add(du.getErrors().getEntry(i).getDescription());
        return errors;
    }

    /** A SOAP call of the caller's operation, as the service servlet hands it to the dispatcher. */
    static Response call(DispFile df, String op, String name) throws Exception
    {
        String call = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + op + " xmlns=\"" + NS
            + "\"><name>" + name + "</name></" + op + "></soap:Body></soap:Envelope>";
        Request req = new XmlRequest(df, new ServiceHandleImpl(df, 1, "/svc/Caller.jws"), Protocol.HTTP_XML, "text/xml",
                                     new ByteArrayInputStream(call.getBytes("UTF-8")), "\"" + NS + op + "\"");
        return Dispatcher.remoteDispatch(df, req);
    }

    DispFile load() throws Exception
    {
        DispFile df = DispCache.ensureDispUnitForURI("/svc/Caller.jws").getDispFile();
        return df;
    }

    /**
     * A SOAP request to the caller, through the program's service servlet: the operation calls the control, the
     * call goes out as SOAP over HTTP, and the result comes back in the caller's response.
     */
    @Test
    public void operationCallsOutThroughItsServiceControl() throws Exception
    {
        Server web = caller().deploy();
        try {
            load();
            String body = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><greet xmlns=\"" + NS
                + "\"><name>you</name></greet></soap:Body></soap:Envelope>";
            String resp = web.getBean(LocalConnector.class).getResponse("POST /svc/Caller.jws HTTP/1.1\r\nHost: localhost\r\n"
                + "Content-Type: text/xml\r\nSOAPAction: \"" + NS + "greet\"\r\nContent-Length: " + body.length()
                + "\r\nConnection: close\r\n\r\n" + body);
            assertTrue(resp, resp.startsWith("HTTP/1.1 200") && resp.contains("<greetResult>Hello, you</greetResult>"));
            assertTrue(_received, _received.contains("Envelope") && _received.contains("<name>you</name>"));
        }
        finally {
            web.stop();
        }
    }

    /**
     * A reliable operation of the control: the operation returns at once, and the call, stored, is forwarded to the
     * target with its message id and its request for an acknowledgement.
     */
    @Test
    public void reliableCallIsForwarded() throws Exception
    {
        Server web = caller("true", true, true).deploy();
        Context ctx = JndiContext.getInitialContext();
        JdbcDataSource db = new JdbcDataSource();
        db.setURL("jdbc:h2:mem:reliable;DB_CLOSE_DELAY=-1");
        ctx.rebind("java:comp/env/ConversationDataSource", db);
        ServiceContainers.bind(ctx, "/svc/Caller.jws");
        try {
            Response resp = call(load(), "greet", "you");
            assertTrue(resp.toString(), resp.toString().contains("<greetResponse xmlns=\"" + NS + "\"/>"));
            for (int i = 0; i < 100 && _received == null; i++)
                Thread.sleep(100);
            assertTrue(_received, _received.contains("MessageId>uuid:") && _received.contains("AckRequested") && _received.contains("<name>you</name>"));
        }
        finally {
            web.stop();
            ctx.unbind("java:comp/env/ConversationDataSource");
            ctx.unbind("svc.Caller.bean.StatelessContainer");
            ctx.unbind("svc.Caller.bean.PersistentContainer");
        }
    }

    /** A SOAP fault from the target comes back to the operation as a ServiceControlException carrying the fault. */
    @Test
    public void faultOfTheTargetComesBackAsServiceControlException() throws Exception
    {
        Server web = caller().deploy();
        try {
            Response resp = call(load(), "greet", "nobody");
            assertTrue(resp.toString(), resp.toString().contains("<greetResult>fault: no such person</greetResult>"));
        }
        finally {
            web.stop();
        }
    }

    /** Set to the plain XML protocol, the control posts the operation's XML without an envelope and reads the XML answer. */
    @Test
    public void plainXmlCallOut() throws Exception
    {
        Server web = caller().deploy();
        try {
            Response resp = call(load(), "greetXml", "you");
            assertTrue(resp.toString(), resp.toString().contains("<greetXmlResult>Hello, you</greetXmlResult>"));
            assertFalse(_received, _received.contains("Envelope"));
            assertTrue(_received, _received.contains("<name>you</name>"));
        }
        finally {
            web.stop();
        }
    }

    /** Plain XML: a target refusing the call as unauthorized (401) or not found (404) fails the control's call, which does not return null. */
    @Test
    public void plainXmlCallRefusedAsUnauthorizedOrNotFoundIsAFault() throws Exception
    {
        Server web = caller().deploy();
        try {
            Response resp = call(load(), "greetXml", "stranger");
            assertTrue(resp.toString(), resp.faultOccurred() && resp.toString().contains("Authorization failure"));
            resp = call(load(), "greetXml", "missing");
            assertTrue(resp.toString(), resp.faultOccurred() && resp.toString().contains("Error processing Xml request"));
        }
        finally {
            web.stop();
        }
    }

    /** A protocol the control's operation is not enabled for is refused before anything goes out. */
    @Test
    public void protocolNotEnabledOnTheControlIsRefused() throws Exception
    {
        Server web = caller("false", true, false).deploy();
        try {
            Response resp = call(load(), "greetXml", "you");
            assertTrue(resp.toString(), resp.faultOccurred() && resp.toString().contains("is not supported by method hello"));
            assertNull(_received);
        }
        finally {
            web.stop();
        }
    }

    /** The operation calls its Java control: the call runs the implementation in the control's container, which gives it the attributes of the caller's field. */
    @Test
    public void operationCallsItsJavaControl() throws Exception
    {
        Server web = caller().deploy();
        try {
            Response resp = call(load(), "shout", "you");
            assertTrue(resp.toString(), resp.toString().contains("<shoutResult>HELLO, YOU!</shoutResult>"));
        }
        finally {
            web.stop();
        }
    }

    /**
     * The operation uses its database control, run by the runtime's own implementation: rows go into the table of
     * the data source the control names and are read back.
     */
    @Test
    public void operationCallsItsDatabaseControl() throws Exception
    {
        JdbcDataSource ds = new JdbcDataSource();
        ds.setURL("jdbc:h2:mem:caller;DB_CLOSE_DELAY=-1");
        ds.getConnection().createStatement().execute("CREATE TABLE CUSTOMER (CUSTID INT, NAME VARCHAR(40))");
        Server web = caller().deploy();
        try {
            JndiContext.getInitialContext().rebind("test.CallerDS", ds);
            DispFile df = load();
            call(df, "register", "Ann");
            Response resp = call(df, "register", "Bee");
            assertTrue(resp.toString(), resp.toString().contains("<registerResult>Bee is customer 2</registerResult>"));
            ResultSet rs = ds.getConnection().createStatement().executeQuery("SELECT NAME FROM CUSTOMER WHERE CUSTID = 1");
            assertTrue(rs.next());
            assertEquals("Ann", rs.getString(1));
        }
        finally {
            web.stop();
        }
    }

    /** A service declaring a control of each kind the runtime implements loads: each finds its implementation. */
    @Test
    public void everyKindOfControlFindsItsImplementation() throws Exception
    {
        String[] kinds = {"com.bea.control.DatabaseControl", "com.bea.control.JMSControl", "com.bea.control.TimerControl",
            "com.bea.control.SessionEJBControl", "com.bea.control.EntityEJBControl", "com.bea.wlw.runtime.core.control.EventControl",
            "com.bea.control.ServiceControl"};
        String[] tags = {"", "@jc:jms type=\"queue\" send-jndi-name=\"jms.send\" connection-factory-jndi-name=\"jms.QCF\"", "", "",
            "", "", "@jc:wsdl file=\"Hello.wsdl\""};
        String service = "/** @jws:wsdl file=\"Hello.wsdl\" */\npublic class Kinds {\n";
        File src = BuiltServiceFixture.source(tmp.getRoot(), "Kinds", "", "Hello.wsdl");
        for (int i = 0; i < kinds.length; i++) {
            service += "  /** @common:control */\n  public K" + i + " k" + i + ";\n";
            Files.write(new File(src, "K" + i + ".jcx").toPath(), ("/** " + tags[i] + " */\npublic interface K" + i
                + " extends com.bea.control.ControlExtension, " + kinds[i] + " {}\n").getBytes("UTF-8"));
        }
        Files.write(new File(src, "Kinds.jws").toPath(), (service + "}\n").getBytes("UTF-8"));
        Server web = new BuiltServiceFixture(tmp.getRoot(), src).deploy();
        try {
            assertEquals(new ArrayList(), errors(DispCache.ensureDispUnitForURI("/svc/Kinds.jws")));
        }
        finally {
            web.stop();
        }
    }

    /** A Java control whose implementation was not built: the service does not load, its unit says why. */
    @Test
    public void javaControlWithoutImplementationIsALoadError() throws Exception
    {
        Server web = caller("true", false, false).deploy();
        try {
            DispUnit du = DispCache.ensureDispUnitForURI("/svc/Caller.jws");
            assertEquals(Arrays.asList("knex_1200795982 Shouter"), errors(du));
            assertNull(du.getDispFile());
        }
        finally {
            web.stop();
        }
    }
}
