package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.bean.ServiceContainers;
import com.bea.wlw.runtime.core.control.ServiceControlImpl;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.Dispatcher;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.jws.compiler.ExternalBuild;
import com.bea.wlw.runtime.jws.request.XmlRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A built service whose operations call its controls: a service control (a .jcx interface the compiler left with
 * its location and message maps) calling out over HTTP to a server on this machine, and a Java control (.jcs)
 * run in its container.
 */
public class ControlCallTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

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

    private ClassLoader _oldLoader;
    HttpServer _target;
    private volatile String _received;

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
            // indented inside the Body, as this runtime's own answers are
            String env = "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\"><env:Body>\n  ";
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
        if (shouterImpl)
            Files.write(new File(src, "ShouterImpl.jcs").toPath(), SHOUTER_IMPL.getBytes("UTF-8"));
        return new BuiltServiceFixture(tmp.getRoot(), src);
    }

    /** A control implementation's context field, as the compiler marks it. */
    static Map contextField()
    {
        Map fields = new HashMap();
        fields.put("context", new ClassFileAnnotation[] {ExternalBuild.annotation("core_context_field", new String[0], new Object[0])});
        return fields;
    }

    /**
     * Deploys the application; the web app's loader reads the runtime's service control class as the compiler
     * leaves it (its context field marked), the class itself being the runtime's.
     */
    static Server deploy(BuiltServiceFixture app, File dir) throws Exception
    {
        Server web = app.deploy();
        String name = ServiceControlImpl.class.getName().replace('.', '/') + ".class";
        File copy = new File(dir, name);
        copy.getParentFile().mkdirs();
        try (InputStream in = ServiceControlImpl.class.getClassLoader().getResourceAsStream(name)) {
            Files.write(copy.toPath(), in.readAllBytes());
        }
        ExternalBuild.writeAttributes(copy, null, contextField(), null);

        ClassLoader loader = new ClassLoader(app.webappLoader) {
            public URL getResource(String n)
            {
                File f = new File(dir, n);
                try {
                    return f.isFile() ? f.toURI().toURL() : super.getResource(n);
                }
                catch (MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        ServletContextHandler handler = (ServletContextHandler) web.getHandler();
        handler.stop();
        handler.setClassLoader(loader);
        handler.start();
        Thread.currentThread().setContextClassLoader(loader);
        return web;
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
        Server web = deploy(caller(), tmp.newFolder("runtime"));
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
        Server web = deploy(caller("true", true, true), tmp.newFolder("runtime"));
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
        Server web = deploy(caller(), tmp.newFolder("runtime"));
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
        Server web = deploy(caller(), tmp.newFolder("runtime"));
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
        Server web = deploy(caller("false", true, false), tmp.newFolder("runtime"));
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
        Server web = deploy(caller(), tmp.newFolder("runtime"));
        try {
            Response resp = call(load(), "shout", "you");
            assertTrue(resp.toString(), resp.toString().contains("<shoutResult>HELLO, YOU!</shoutResult>"));
        }
        finally {
            web.stop();
        }
    }

    /** A Java control whose implementation was not built: the service does not load, its unit says why. */
    @Test
    public void javaControlWithoutImplementationIsALoadError() throws Exception
    {
        Server web = deploy(caller("true", false, false), tmp.newFolder("runtime"));
        try {
            DispUnit du = DispCache.ensureDispUnitForURI("/svc/Caller.jws");
            List errors = new ArrayList();
            for (int i = 0; i < du.getErrors().numEntries(); i++)
                if (!du.getErrors().getEntry(i).isWarning())
                    errors.add(du.getErrors().getEntry(i).getDescription());
            assertEquals(Arrays.asList("knex_1200795982 Shouter"), errors);
            assertNull(du.getDispFile());
        }
        finally {
            web.stop();
        }
    }
}
