/*
 * Tests that deploy a Hello service with BuiltServiceFixture and load it through DispCache, then
 * run its operations. The service is built in one of two ways: the example build compiles tagged
 * source (hello()), or the class-file annotations are assembled by hand (operation(),
 * helloWithoutWsdl() and the inline fixtures). Each test deploys first, then calls
 * ensureDispUnitForURI for "/svc/Hello.jws", then drives the service. It drives it either
 * directly, with an XmlRequest passed to Dispatcher.remoteDispatch, or as raw HTTP through the
 * Jetty server's LocalConnector. Every test stops the server in a finally block.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.Dispatcher;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.metadata.OpCodesV2;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.jws.compiler.ExternalBuild;
import com.bea.wlw.runtime.jws.request.XmlRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

/**
 * A service the way the compiler leaves it (class-file metadata, generated WSDL, XML maps of its messages and
 * their plans), served through the program's dispatcher.
 */
public class JwsServiceTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();

    /**
     * Untagged source shared by every fixture; twice(-1) throws "negative", which the fault test
     * looks for in the SOAP fault.
     */
    static final String HELLO =
        "public class Hello {\n" +
        "  public String hello(String name) { return \"Hello, \" + name; }\n" +
        "  public int twice(int i) { if (i < 0) throw new IllegalArgumentException(\"negative\"); return 2 * i; }\n" +
        "}\n";

    /**
     * Namespace of the operations' elements and the prefix of every SOAPAction sent here;
     * ControlCallTest reuses it.
     */
    static final String NS = "http://www.openuri.org/";

    /** The metadata the compiler writes for a SOAP operation (the example build's): its maps of the message to the arguments and back. */
    static ClassFileAnnotation[] operation(String name, String param) throws Exception
    {
        List op = ExternalBuild.operation(name, param, true, true);
        // Prepending core_operation shifts the build's annotations up by one, so index 3 of the
        // returned array is what repeatedElementOfTheReturnMapSeesAnOuterBinding replaces with its
        // own return map.
        op.add(0, ExternalBuild.annotation("core_operation", new String[0], new Object[0]));
        return (ClassFileAnnotation[]) op.toArray(new ClassFileAnnotation[0]);
    }

    /** The service as its source says, built by the program's example build from its tags. */
    BuiltServiceFixture hello() throws Exception
    {
        // Resolved against this class's package, so Hello.wsdl must sit beside the test in the
        // resources.
        return hello(new String(getClass().getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8"));
    }

    BuiltServiceFixture hello(String wsdl) throws Exception
    {
        // Each replace matches HELLO's exact text and two-space indentation; if HELLO changes
        // shape a replace matches nothing and the build sees untagged methods. The class tag
        // enables all five protocols and names Hello.wsdl, which is written next to the source
        // below.
        String tagged = HELLO.replace("public class Hello {", "/**\n * @jws:protocol http-soap=\"true\" http-soap12=\"true\" http-xml=\"true\""
            + " form-get=\"true\" form-post=\"true\"\n * @jws:wsdl file=\"Hello.wsdl\"\n */\npublic class Hello {")
            .replace("  public String hello", "  /** @common:operation */\n  public String hello").replace("  public int twice", "  /** @common:operation */\n  public int twice");
        File src = BuiltServiceFixture.source(tmp.getRoot(), "Hello", tagged);
        Files.write(new File(src, "Hello.wsdl").toPath(), wsdl.getBytes("UTF-8"));
        return new BuiltServiceFixture(tmp.getRoot(), src);
    }

    /** Without the WSDL the compiler generates. */
    BuiltServiceFixture helloWithoutWsdl() throws Exception
    {
        // Only hello gets operation metadata, and no core_generated_wsdl annotation is given,
        // which is what classWithoutItsWsdlDoesNotLoad relies on.
        Map m = new HashMap();
        m.put("hello", operation("hello", "name"));
        return new BuiltServiceFixture(tmp.getRoot(), "Hello", HELLO, new ClassFileAnnotation[] {ExternalBuild.annotation(
            "core_source_extension", new String[] {"core_source_extension_value"}, new Object[] {"jws"})}, m);
    }

    /**
     * The path the runtime takes for an application built beforehand: the unit is loaded from the class's
     * metadata (no compile), its WSDL validated against the class and its types compiled, and the operation runs
     * through its method.
     */
    @Test
    public void builtServiceLoadsAndItsOperationRuns() throws Exception
    {
        // The fixture must be deployed before the unit is asked for; ensureDispUnitForURI then
        // loads from the built class's metadata.
        Server web = hello().deploy();
        try {
            DispUnit du = DispCache.ensureDispUnitForURI("/svc/Hello.jws");
            assertFalse(du.getErrors().hasErrors());
            DispFile df = du.getDispFile();
            JwsDispMethod m = (JwsDispMethod) df.getPrimaryDispClass().getDispMethod("hello");
            // The SOAP action is NS followed by the operation name.
            assertEquals("http://www.openuri.org/hello", m.getSoapAction());
            // the schema of the WSDL's types is compiled for the plans
            JwsDispClass dc = (JwsDispClass) df.getPrimaryDispClass();
            assertNotNull(dc.getTypeLoaderForPlans().findDocumentType(new QName(NS, "helloResponse")));
            // The service class needs a public no-argument constructor; invoke takes the arguments
            // as an array in parameter order.
            Object service = m.getDispClass().getTheClass().getDeclaredConstructor().newInstance();
            assertEquals("Hello, you", m.invoke(service, new Object[] {"you"}));
        }
        finally {
            // Stopping in finally leaves nothing running when the next test deploys its own
            // server.
            web.stop();
        }
    }

    /** A WSDL the service implements that has no service section gets one, its ports addressed at this server. */
    @Test
    public void implementedWsdlWithoutServiceGetsItsAddresses() throws Exception
    {
        String wsdl = new String(getClass().getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8");
        // Keeps the text before the first "<service" and after the first "</service>", so the
        // resource must hold exactly one service element.
        wsdl = wsdl.substring(0, wsdl.indexOf("<service")) + wsdl.substring(wsdl.indexOf("</service>") + "</service>".length());
        Map m = new HashMap();
        m.put("hello", operation("hello", "name"));
        // core_implements_wsdl takes the place of core_generated_wsdl here, carrying the WSDL
        // without its service section.
        Server web = new BuiltServiceFixture(tmp.getRoot(), "Hello", HELLO, new ClassFileAnnotation[] {
            ExternalBuild.annotation("core_source_extension", new String[] {"core_source_extension_value"}, new Object[] {"jws"}),
            ExternalBuild.annotation("core_implements_wsdl", new String[] {"core_implements_wsdl_src"}, new Object[] {wsdl})}, m).deploy();
        try {
            DispCache.ensureDispUnitForURI("/svc/Hello.jws");
            // Connection: close lets getResponse return once the server has written the whole
            // answer.
            String got = web.getBean(LocalConnector.class).getResponse("GET /svc/Hello.jws?WSDL HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n\r\n");
            assertTrue(got, got.contains("address location=\"http://") && got.contains("/svc/Hello.jws\""));
        }
        finally {
            web.stop();
        }
    }

    /** A class without the WSDL the compiler generates is no service: the unit holds a load error. */
    @Test
    public void classWithoutItsWsdlDoesNotLoad() throws Exception
    {
        Server web = helloWithoutWsdl().deploy();
        try {
            DispUnit du = DispCache.ensureDispUnitForURI("/svc/Hello.jws");
            assertTrue(du.getErrors().hasErrors());
            // On a load error the unit has no DispFile, so callers must check the errors before
            // using it.
            assertNull(du.getDispFile());
        }
        finally {
            web.stop();
        }
    }

    /** A repeated element of the return map names a value bound outside it: each repetition carries that value. */
    @Test
    public void repeatedElementOfTheReturnMapSeesAnOuterBinding() throws Exception
    {
        // hello now returns a Greetings whose names are the argument followed by "Bo", with
        // greeting fixed to "Hello".
        String source = HELLO.replace("public String hello(String name) { return \"Hello, \" + name; }",
            "public static class Greetings { public String greeting = \"Hello\"; public String[] names; }\n"
            + "  public Greetings hello(String name) { Greetings g = new Greetings(); g.names = new String[] {name, \"Bo\"}; return g; }");
        ClassFileAnnotation[] hello = operation("hello", "name");
        // xm:bind binds g once, outside the loop, while xm:multiple repeats helloResult for each
        // entry of return.names. With names {"you", "Bo"} this gives two helloResult elements,
        // each still seeing g = "Hello".
        hello[3] = ExternalBuild.map(OpCodesV2.CONST_SOAP_RETURN_MAP_NAME, OpCodesV2.CONST_RETURN_MAP, "<helloResponse xmlns=\"" + NS
            + "\" xmlns:xm=\"http://www.bea.com/2002/04/xmlmap/\" xm:bind=\"g is return.greeting\">"
            + "<helloResult xm:multiple=\"n in return.names\"><greeting>{g}</greeting><name>{n}</name></helloResult></helloResponse>");
        Map m = new HashMap();
        m.put("hello", hello);
        m.put("twice", operation("twice", "i"));
        String wsdl = new String(getClass().getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8");
        // The unmodified WSDL goes in as the generated one, since the changed return map does not
        // alter the message names.
        Server web = new BuiltServiceFixture(tmp.getRoot(), "Hello", source, new ClassFileAnnotation[] {
            ExternalBuild.annotation("core_source_extension", new String[] {"core_source_extension_value"}, new Object[] {"jws"}),
            ExternalBuild.annotation("core_generated_wsdl", new String[] {"core_generated_wsdl_src"}, new Object[] {wsdl})}, m).deploy();
        try {
            DispFile df = DispCache.ensureDispUnitForURI("/svc/Hello.jws").getDispFile();
            String got = soapCall(df, "hello", "<hello xmlns=\"" + NS + "\"><name>you</name></hello>").toString();
            assertTrue(got, got.contains("<helloResult><greeting>Hello</greeting><name>you</name></helloResult>")
                       && got.contains("<helloResult><greeting>Hello</greeting><name>Bo</name></helloResult>"));
        }
        finally {
            web.stop();
        }
    }

    static Response soapCall(DispFile df, String op, String body) throws Exception
    {
        // Defaults to a SOAP 1.1 envelope sent as text/xml.
        return soapCall(df, op, body, "http://schemas.xmlsoap.org/soap/envelope/", "text/xml");
    }

    static Response soapCall(DispFile df, String op, String body, String envelope, String contentType) throws Exception
    {
        String call = "<soap:Envelope xmlns:soap=\"" + envelope + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>";
        // The SOAPAction is quoted, NS plus the operation, matching what getSoapAction reports for
        // the method.
        Request req = new XmlRequest(df, new ServiceHandleImpl(df, 1, "/svc/Hello.jws"), Protocol.HTTP_XML, contentType,
                                     new ByteArrayInputStream(call.getBytes("UTF-8")), "\"" + NS + op + "\"");
        // Goes straight to the dispatcher, without the servlet, and returns the Response object
        // rather than HTTP text.
        return Dispatcher.remoteDispatch(df, req);
    }

    /**
     * A SOAP 1.2 request runs the operation and its result comes back in a SOAP 1.2 response; an operation that
     * throws answers with a SOAP fault.
     */
    @Test
    public void soapRequestGetsSoapResponseOrFault() throws Exception
    {
        Server web = hello().deploy();
        try {
            DispFile df = DispCache.ensureDispUnitForURI("/svc/Hello.jws").getDispFile();

            // A SOAP 1.2 call needs both the 2003/05 envelope namespace and the
            // application/soap+xml content type.
            Response soap12 = soapCall(df, "hello", "<hello xmlns=\"" + NS + "\"><name>you</name></hello>",
                                       "http://www.w3.org/2003/05/soap-envelope", "application/soap+xml");
            // The reply is expected under the SOAP-ENV prefix bound to the SOAP 1.2 namespace.
            assertTrue(soap12.toString(), soap12.toString().contains("Envelope xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\"")
                       && soap12.toString().contains("<helloResult>Hello, you</helloResult>"));

            // i = -1 makes twice throw, so the response is a fault whose text carries the
            // exception message.
            Response fault = soapCall(df, "twice", "<twice xmlns=\"" + NS + "\"><i>-1</i></twice>");
            assertTrue(fault.faultOccurred());
            assertTrue(fault.toString(), fault.toString().contains("Fault>") && fault.toString().contains("negative"));
        }
        finally {
            web.stop();
        }
    }

    /** Form calls through the service servlet: the operation as path info, its arguments as query or form values. */
    @Test
    public void formGetAndPostGetXml() throws Exception
    {
        Server web = hello().deploy();
        try {
            DispCache.ensureDispUnitForURI("/svc/Hello.jws");
            LocalConnector http = web.getBean(LocalConnector.class);

            // The operation comes from the path info and i from the query: 21 doubles to 42,
            // returned as bare XML that closes the response after a line break.
            String get = http.getResponse("GET /svc/Hello.jws/twice?i=21 HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n\r\n");
            assertTrue(get, get.startsWith("HTTP/1.1 200")
                       && get.endsWith("\n<twiceResponse xmlns=\"" + NS + "\"><twiceResult>42</twiceResult></twiceResponse>"));
            // A doubled slash before the operation name still reaches twice.
            String doubled = http.getResponse("GET /svc/Hello.jws//twice?i=21 HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n\r\n");
            assertTrue(doubled, doubled.startsWith("HTTP/1.1 200") && doubled.contains("<twiceResult>42</twiceResult>"));

            String form = "name=you";
            // form.length() serves as Content-Length only because the form text is ASCII.
            String post = http.getResponse("POST /svc/Hello.jws/hello HTTP/1.1\r\nHost: localhost\r\n"
                + "Content-Type: application/x-www-form-urlencoded\r\nContent-Length: " + form.length()
                + "\r\nConnection: close\r\n\r\n" + form);
            assertTrue(post, post.startsWith("HTTP/1.1 200") && post.contains("<helloResult>Hello, you</helloResult>"));
        }
        finally {
            web.stop();
        }
    }

    /**
     * Content-Length counts UTF-8 bytes, not characters, so bodies with non-ASCII text still
     * arrive whole.
     */
    static String post(LocalConnector http, String contentType, String op, String body) throws Exception
    {
        return http.getResponse("POST /svc/Hello.jws HTTP/1.1\r\nHost: localhost\r\nContent-Type: " + contentType
            + "\r\nSOAPAction: \"" + NS + op + "\"\r\nContent-Length: " + body.getBytes("UTF-8").length
            + "\r\nConnection: close\r\n\r\n" + body);
    }

    /**
     * Through the program's service servlet: a SOAP POST gets a SOAP response, plain XML an XML response, a POST of
     * another content type a fault, and ?WSDL the service's WSDL with the endpoints of this server.
     */
    @Test
    public void servedByHttpServer() throws Exception
    {
        Server web = hello().deploy();
        try {
            DispCache.ensureDispUnitForURI("/svc/Hello.jws");
            LocalConnector http = web.getBean(LocalConnector.class);
            String call = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><twice xmlns=\""
                + NS + "\"><i>21</i></twice></soap:Body></soap:Envelope>";

            String ok = post(http, "text/xml", "twice", call);
            assertTrue(ok, ok.startsWith("HTTP/1.1 200") && ok.contains("<twiceResult>42</twiceResult>"));

            // Same content type and SOAPAction as the SOAP call but with no envelope: the answer
            // is plain XML, so the body's shape decides the reply's form.
            String xml = post(http, "text/xml", "twice", "<twice xmlns=\"" + NS + "\"><i>21</i></twice>");
            assertTrue(xml, xml.startsWith("HTTP/1.1 200") && xml.endsWith("\n<twiceResponse xmlns=\"" + NS
                       + "\"><twiceResult>42</twiceResult></twiceResponse>"));

            // text/plain is refused with a 500 naming the content type, even though the body is a
            // valid envelope.
            String bad = post(http, "text/plain", "twice", call);
            assertTrue(bad, bad.startsWith("HTTP/1.1 500") && bad.contains("bad Content-Type"));

            String wsdl = http.getResponse("GET /svc/Hello.jws?WSDL HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\n\r\n");
            // The served WSDL's soap:address is expected to name port 7001 and the /svc/Hello.jws
            // path, with no build-host left from the build.
            assertTrue(wsdl, wsdl.contains("<soap:address location=\"http://") && wsdl.contains(":7001/svc/Hello.jws\"/>"));
            assertFalse(wsdl, wsdl.contains("build-host"));
        }
        finally {
            web.stop();
        }
    }
}
