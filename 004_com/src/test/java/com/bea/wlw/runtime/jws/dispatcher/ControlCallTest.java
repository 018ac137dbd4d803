package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.Dispatcher;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.jws.compiler.NewTypeVlatorImpl;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A built service whose operations call its controls: a service control (a .jcx interface the compiler left with
 * its location and message maps) calling out over HTTP to a server on this machine, a Java control (.jcs)
 * run in its container, and a database control.
 */
public class ControlCallTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String NS = JwsServiceTest.NS;

    static final String CALLER =
        "public class Caller {\n" +
        "  public Target target;\n" +
        "  public String greet(String name) {\n" +
        "    try { return target.hello(name); }\n" +
        "    catch (com.bea.control.ServiceControlException e) { return \"fault: \" + e.getSoapFault().get11Fault().getFaultstring(); }\n" +
        "  }\n" +
        "  public String greetXml(String name) { target.setProtocol(com.bea.jws.Protocol.HTTP_XML); return target.hello(name); }\n" +
        "  public Shouter shouter;\n" +
        "  public String shout(String name) { return shouter.shout(\"hello, \" + name); }\n" +
        "  public Customers db;\n" +
        "  public String register(String name) { db.insert(db.count() + 1, name); return name + \" is customer \" + db.idOf(name); }\n" +
        "}\n";

    /** A database control (a .jcx interface). */
    static final String CUSTOMERS =
        "public interface Customers extends com.bea.control.ControlExtension, com.bea.control.DatabaseControl {\n" +
        "  int insert(int custid, String name);\n" +
        "  int count();\n" +
        "  Integer idOf(String name);\n" +
        "}\n";

    /** The service control (a .jcx interface) the caller uses. */
    static final String TARGET =
        "public interface Target extends com.bea.control.ControlExtension, com.bea.control.ServiceControl {\n" +
        "  String hello(String name);\n" +
        "}\n";

    /** A Java control: its interface, and its implementation (a .jcs) reading an attribute of the caller's field. */
    static final String SHOUTER =
        "public interface Shouter extends com.bea.control.Control {\n" +
        "  String shout(String s);\n" +
        "}\n";
    static final String SHOUTER_IMPL =
        "public class ShouterImpl implements Shouter, com.bea.control.ControlSource {\n" +
        "  public com.bea.control.ControlContext context;\n" +
        "  public String shout(String s) { return s.toUpperCase() + context.getControlAttribute(\"jc:shouter\", \"mark\"); }\n" +
        "}\n";

    private ClassLoader _oldLoader;
    HttpServer _target;
    private String _received;

    @Before
    public void setUp() throws Exception
    {
        _oldLoader = Thread.currentThread().getContextClassLoader();
        DispCache.resetCache();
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
            String env = "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\"><env:Body>";
            String result = "<helloResponse xmlns=\"" + NS + "\"><helloResult>Hello, " + name + "</helloResult></helloResponse>";
            String answer = fail
                ? env + "<env:Fault><faultcode>env:Server</faultcode><faultstring>no such person</faultstring></env:Fault></env:Body></env:Envelope>"
                : _received.contains("Envelope") ? env + result + "</env:Body></env:Envelope>" : result;
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(fail ? 500 : 200, bytes.length);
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
        Thread.currentThread().setContextClassLoader(_oldLoader);
    }

    /** The caller service and its controls, as the build leaves them. */
    BuiltServiceFixture caller() throws Exception
    {
        return caller("true", true);
    }

    /**
     * @param xml whether the service control's operations are enabled for plain XML
     * @param shouterImpl whether the Java control's implementation is built
     */
    BuiltServiceFixture caller(String xml, boolean shouterImpl) throws Exception
    {
        Map m = new HashMap();
        m.put("greet", JwsServiceTest.operation("greet", "name"));
        m.put("greetXml", JwsServiceTest.operation("greetXml", "name"));
        m.put("shout", JwsServiceTest.operation("shout", "name"));
        m.put("register", JwsServiceTest.operation("register", "name"));
        ClassFileAnnotation ext = BuiltServiceFixture.ann("core_source_extension", new String[] {"core_source_extension_value"},
                                                          new Object[] {"jws"});
        ClassFileAnnotation wsdl = BuiltServiceFixture.ann("core_generated_wsdl", new String[] {"core_generated_wsdl_src"},
            new Object[] {new String(getClass().getResourceAsStream("Caller.wsdl").readAllBytes(), "UTF-8")});
        Map sources = new HashMap();
        sources.put("Target", TARGET);
        sources.put("Shouter", SHOUTER);
        sources.put("Customers", CUSTOMERS);
        if (shouterImpl)
            sources.put("ShouterImpl", SHOUTER_IMPL);
        File classes = new File(tmp.getRoot(), "app/web/WEB-INF/classes");
        BuiltServiceFixture app = withClasses(tmp.newFolder("src"), classes, sources,
            () -> new BuiltServiceFixture(tmp.getRoot(), "Caller", CALLER, new ClassFileAnnotation[] {ext, wsdl}, m));

        Map fields = new HashMap();
        fields.put("target", new ClassFileAnnotation[] {BuiltServiceFixture.ann("core_control_field", new String[0], new Object[0])});
        fields.put("shouter", new ClassFileAnnotation[] {BuiltServiceFixture.ann("core_control_field", new String[0], new Object[0]),
            BuiltServiceFixture.ann("jc:shouter", new String[] {"mark"}, new Object[] {"!"})});
        fields.put("db", new ClassFileAnnotation[] {BuiltServiceFixture.ann("core_control_field", new String[0], new Object[0])});
        BuiltServiceFixture.annotate(new File(classes, "Caller.class"), null, fields, null);
        if (shouterImpl)
            BuiltServiceFixture.annotate(new File(classes, "ShouterImpl.class"), null, contextField(), null);

        String url = "http://127.0.0.1:" + _target.getAddress().getPort() + "/svc/Hello.jws";
        Map ops = new HashMap();
        ops.put("hello", controlOperation("hello", "name"));
        BuiltServiceFixture.annotate(new File(classes, "Target.class"), new ClassFileAnnotation[] {
            BuiltServiceFixture.ann("jc:location", new String[] {"http-url"}, new Object[] {url}),
            BuiltServiceFixture.ann("jc:protocol", new String[] {"http-soap", "http-xml"}, new Object[] {"true", xml}),
            BuiltServiceFixture.ann("core_generated_wsdl", new String[] {"core_generated_wsdl_src"},
                new Object[] {new String(getClass().getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8")}) }, null, ops);

        Map sql = new HashMap();
        sql.put("insert", statement("INSERT INTO CUSTOMER (CUSTID, NAME) VALUES ({custid}, {name})", " custid name"));
        sql.put("count", statement("SELECT COUNT(*) FROM CUSTOMER", null));
        sql.put("idOf", statement("SELECT CUSTID FROM CUSTOMER WHERE NAME = {name}", " name"));
        BuiltServiceFixture.annotate(new File(classes, "Customers.class"), new ClassFileAnnotation[] {
            BuiltServiceFixture.ann("jc:connection", new String[] {"data-source-jndi-name"}, new Object[] {"test.CallerDS"}) }, null, sql);
        return app;
    }

    interface Build
    {
        BuiltServiceFixture build() throws Exception;
    }

    /**
     * Builds the application after its other classes: they are compiled first into the web app's classes, where
     * javac, compiling the service, finds them.
     */
    static BuiltServiceFixture withClasses(File srcDir, File classes, Map sources, Build build) throws Exception
    {
        classes.mkdirs();
        List args = new ArrayList(Arrays.asList(
            "-d", classes.getPath(), "-cp", System.getProperty("java.class.path")));
        for (Object name : sources.keySet()) {
            File src = new File(srcDir, name + ".java");
            Files.write(src.toPath(), ((String) sources.get(name)).getBytes("UTF-8"));
            args.add(src.getPath());
        }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, (String[]) args.toArray(new String[0])) != 0)
            throw new IllegalStateException("javac failed");
        System.setProperty("env.class.path", classes + File.pathSeparator + System.getProperty("java.class.path"));
        try {
            return build.build();
        }
        finally {
            System.clearProperty("env.class.path");
        }
    }

    /** The metadata of a control operation: the maps of its arguments into the request and of the response back. */
    static ClassFileAnnotation[] controlOperation(String name, String param) throws Exception
    {
        return new ClassFileAnnotation[] {
            BuiltServiceFixture.ann("core_params", new String[] {"core_params_values"}, new Object[] {param}),
            JwsServiceTest.map("soap_param_map", "param_map", "<" + name + " xmlns=\"" + NS + "\"><" + param + ">{" + param + "}</" + param + "></" + name + ">"),
            JwsServiceTest.map("soap_return_map", "return_map", "<" + name + "Response xmlns=\"" + NS + "\"><" + name + "Result>{return}</" + name + "Result></" + name + "Response>"),
            JwsServiceTest.plans("input_plans", NewTypeVlatorImpl.buildUXMap(null, name, null, null, true)),
            JwsServiceTest.plans("output_plans", NewTypeVlatorImpl.buildMXMap(null, name, null, null, true)) };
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

    /** A database control method: its SQL statement, and its argument names as the compiler lists them. */
    static ClassFileAnnotation[] statement(String sql, String params)
    {
        ClassFileAnnotation statement = BuiltServiceFixture.ann("jc:sql", new String[] {"statement"}, new Object[] {sql});
        return params == null ? new ClassFileAnnotation[] {statement} : new ClassFileAnnotation[] {statement,
            BuiltServiceFixture.ann("core_params", new String[] {"core_params_values"}, new Object[] {params})};
    }

    /** A control implementation's context field, as the compiler marks it. */
    static Map contextField()
    {
        Map fields = new HashMap();
        fields.put("context", new ClassFileAnnotation[] {BuiltServiceFixture.ann("core_context_field", new String[0], new Object[0])});
        return fields;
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
        BuiltServiceFixture.bindContainerEnv(df);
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

    /** A protocol the control's operation is not enabled for is refused before anything goes out. */
    @Test
    public void protocolNotEnabledOnTheControlIsRefused() throws Exception
    {
        Server web = caller("false", true).deploy();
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
        String service = "public class Kinds {\n";
        Map sources = new HashMap();
        Map fields = new HashMap();
        for (int i = 0; i < kinds.length; i++) {
            service += "  public K" + i + " k" + i + ";\n";
            sources.put("K" + i, "public interface K" + i + " extends com.bea.control.ControlExtension, " + kinds[i] + " {}\n");
            fields.put("k" + i, new ClassFileAnnotation[] {BuiltServiceFixture.ann("core_control_field", new String[0], new Object[0])});
        }
        File classes = new File(tmp.getRoot(), "app/web/WEB-INF/classes");
        String source = service + "}\n";
        ClassFileAnnotation[] wsdl = {BuiltServiceFixture.ann("core_generated_wsdl", new String[] {"core_generated_wsdl_src"},
            new Object[] {new String(getClass().getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8")})};
        BuiltServiceFixture app = withClasses(tmp.newFolder("src"), classes, sources, () -> new BuiltServiceFixture(tmp.getRoot(),
            "Kinds", source, new ClassFileAnnotation[] {wsdl[0], BuiltServiceFixture.ann("core_source_extension",
                new String[] {"core_source_extension_value"}, new Object[] {"jws"})}, new HashMap()));
        BuiltServiceFixture.annotate(new File(classes, "K6.class"), wsdl, null, null);
        BuiltServiceFixture.annotate(new File(classes, "Kinds.class"), null, fields, null);
        BuiltServiceFixture.annotate(new File(classes, "K1.class"), new ClassFileAnnotation[] {BuiltServiceFixture.ann("jc:jms",
            new String[] {"type", "send-jndi-name", "connection-factory-jndi-name"}, new Object[] {"queue", "jms.send", "jms.QCF"})}, null, null);
        Server web = app.deploy();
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
        Server web = caller("true", false).deploy();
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
