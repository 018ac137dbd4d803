/*
 * Runs HttpControlImpl against a JDK HttpServer on a free loopback port and calls it the way a
 * container would, through interface Method objects passed to invoke. A dynamic-proxy
 * ControlContext supplies only the url-name attribute, so any other context call fails the test.
 * The echo handler writes the request's method, X-Custom header and Cookie header into the seen
 * map, and its answer reflects the query or body, so each test can check both what was sent and
 * what the control parsed back. setUp starts the server before creating the control, because the
 * URL needs the port the server picked.
 */
package com.bea.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.wli.control.dynamicProperties.HttpControlPropertiesDocument;
import com.bea.wli.control.httpCookies.CookiesDocument;
import com.bea.wli.control.httpHeaders.HeadersDocument;
import com.bea.wli.control.httpParameter.ParametersDocument;
import com.bea.wli.control.httpResponse.ResponseDocument;
import com.bea.xml.XmlObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpControlImplTest {

    /** A control extension as an application declares one: its methods reach HttpControlImpl.invoke. */
    public interface Service extends HttpControl {
        /**
         * These methods stand for the extension methods an application declares; invoke receives
         * them exactly as a container would pass them.
         */
        ResponseDocument sendDataAsHttpGet(ParametersDocument parameters, String charset);

        void setHeadersForHttpPost(HeadersDocument headers);

        ResponseDocument sendDataAsHttpPost(String body);

        ResponseDocument sendDataAsHttpPost(byte[] body);
    }

    /**
     * The three Body interfaces declare the same method with different return types; the tests
     * expect a String, an XmlObject or a byte[] to match.
     */
    public interface BodyAsString extends HttpControl {
        String getResponseBodyData();
    }

    public interface BodyAsXml extends HttpControl {
        XmlObject getResponseBodyData();
    }

    public interface BodyAsBytes extends HttpControl {
        byte[] getResponseBodyData();
    }

    private HttpServer server;
    private String url;
    /**
     * The handler thread fills this map during a call, and the test reads it once the call has
     * returned.
     */
    private final Map<String, String> seen = new HashMap<String, String>();
    private HttpControlImpl control;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 selects the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", this::echo);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
        control = create(url);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once; callsFailAsControlExceptions also calls this
        // mid-test to force a connect failure.
        server.stop(0);
    }

    /** GET answers with the query; POST with the body it got, as XML. */
    private void echo(HttpExchange ex) throws java.io.IOException {
        seen.put("method", ex.getRequestMethod());
        seen.put("X-Custom", ex.getRequestHeaders().getFirst("X-Custom"));
        seen.put("Cookie", ex.getRequestHeaders().getFirst("Cookie"));
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The handler reads the whole request body before answering, so a POST's body can be
        // echoed back.
        for (int b; (b = in.read()) >= 0; ) {
            body.write(b);
        }
        byte[] answer;
        if (ex.getRequestMethod().equals("GET")) {
            ex.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
            ex.getResponseHeaders().add("Set-Cookie", "sid=42; Path=/");
            answer = ("query=" + ex.getRequestURI().getRawQuery()).getBytes("UTF-8");
        } else {
            ex.getResponseHeaders().add("Content-Type", "application/xml");
            answer = ("<echo>" + body.toString("UTF-8") + "</echo>").getBytes("UTF-8");
        }
        // Passing the length sends a fixed Content-Length, for example 15 bytes for
        // "<echo>ok</echo>".
        ex.sendResponseHeaders(200, answer.length);
        ex.getResponseBody().write(answer);
        ex.close();
    }

    private static HttpControlImpl create(String url) {
        HttpControlImpl control = new HttpControlImpl();
        // The proxy answers only getControlAttribute("jc:httpsend-data", "url-name"), with the
        // given url, which may be null or blank; any other method throws
        // UnsupportedOperationException naming it.
        control.context = (ControlContext) Proxy.newProxyInstance(ControlContext.class.getClassLoader(),
                new Class[]{ControlContext.class}, (proxy, m, a) -> {
                    if (m.getName().equals("getControlAttribute") && a[0].equals("jc:httpsend-data")
                            && a[1].equals("url-name")) {
                        return url;
                    }
                    throw new UnsupportedOperationException(m.getName());
                });
        // The lifecycle callbacks run in the order a container uses, create before acquire, before
        // any call is made.
        control.context_onCreate();
        control.context_onAcquire();
        return control;
    }

    /**
     * Picks a method by name that is declared on iface itself, so inherited HttpControl methods
     * are skipped. Overloads are told apart by the first argument's type; a null first argument
     * matches the first overload found, and with no arguments the first method of that name is
     * taken.
     */
    private Object call(Class iface, String name, Object... args) throws Throwable {
        for (Method m : iface.getMethods()) {
            if (m.getName().equals(name) && m.getDeclaringClass() == iface
                    && (args.length == 0 || m.getParameterTypes()[0].isInstance(args[0]) || args[0] == null)) {
                return control.invoke(m, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void getSendsParametersAndReturnsStatusHeadersCookiesAndBody() throws Throwable {
        ParametersDocument params = ParametersDocument.Factory.newInstance();
        ParametersDocument.Parameters ps = params.addNewParameters();
        ParametersDocument.Parameters.Parameter p = ps.addNewParameter();
        p.setName("q");
        p.setValue("a b");
        p = ps.addNewParameter();
        p.setName("n");
        p.setValue("1");
        // Passes a null charset, so the control picks the encoding itself.
        ResponseDocument resp = (ResponseDocument) call(Service.class, "sendDataAsHttpGet", params, null);
        assertEquals(200, resp.getResponse().getResponseCode());
        assertEquals("OK", resp.getResponse().getResponseMessage());
        assertEquals("GET", seen.get("method"));
        // The parameters arrive in the order they were added, form-encoded with the space turned
        // into '+': q=a+b&n=1.
        assertEquals("query=q=a+b&n=1", call(BodyAsString.class, "getResponseBodyData"));

        // The first entry is a pseudo-header named "HTTP Status" that carries the whole status
        // line, not a real response header.
        HeadersDocument.Headers.Header[] headers = control.getResponseHeaders().getHeaders().getHeaderArray();
        assertEquals("HTTP Status", headers[0].getName());
        assertEquals("HTTP/1.1 200 OK", headers[0].getValue());
        boolean contentType = false;
        for (HeadersDocument.Headers.Header h : headers) {
            contentType |= h.getName().equalsIgnoreCase("Content-Type") && h.getValue().startsWith("text/plain");
        }
        assertTrue(contentType);
        // This cookie comes from the Set-Cookie header "sid=42; Path=/" on the GET answer.
        CookiesDocument.Cookies.Cookie cookie = control.getCookies().getCookies().getCookieArray(0);
        assertEquals("sid", cookie.getName());
        assertEquals("42", cookie.getValue());
    }

    @Test
    public void postSendsHeadersCookiesAndBodyAndReadsXmlAndBytes() throws Throwable {
        HeadersDocument headers = HeadersDocument.Factory.newInstance();
        HeadersDocument.Headers.Header h = headers.addNewHeaders().addNewHeader();
        h.setName("X-Custom");
        h.setValue("v1");
        // Request headers go in through an extension method and cookies through setCookies, so
        // both routes reach the POST below.
        call(Service.class, "setHeadersForHttpPost", headers);
        CookiesDocument cookies = CookiesDocument.Factory.newInstance();
        CookiesDocument.Cookies.Cookie c = cookies.addNewCookies().addNewCookie();
        c.setName("c1");
        c.setValue("v2");
        control.setCookies(cookies);

        ResponseDocument resp = (ResponseDocument) call(Service.class, "sendDataAsHttpPost", "<in>hi</in>");
        assertEquals(200, resp.getResponse().getResponseCode());
        assertEquals("POST", seen.get("method"));
        assertEquals("v1", seen.get("X-Custom"));
        // Checked with contains, because the Cookie header may carry more than this one pair; the
        // actual value serves as the failure message.
        assertTrue(seen.get("Cookie"), seen.get("Cookie").contains("c1=v2"));
        XmlObject xml = (XmlObject) call(BodyAsXml.class, "getResponseBodyData");
        assertTrue(xml.xmlText(), xml.xmlText().contains("<echo><in>hi</in></echo>"));

        call(Service.class, "sendDataAsHttpPost", new byte[]{'o', 'k'});
        // The same echo, read through the byte[] form, must match the UTF-8 bytes exactly.
        assertArrayEquals("<echo>ok</echo>".getBytes("UTF-8"), (byte[]) call(BodyAsBytes.class, "getResponseBodyData"));
    }

    @Test
    public void propertiesDocumentSetsTheUrl() throws Throwable {
        // The context gives no URL here, so the request can only get one from the properties
        // document.
        control = create(null);
        HttpControlPropertiesDocument props = HttpControlPropertiesDocument.Factory.newInstance();
        props.addNewHttpControlProperties().setURLName(url);
        control.setProperties(props);
        // Expecting "query=" rather than "query=null" means the request arrived with an empty
        // query, since getRawQuery returns null only when the URI has no '?'.
        call(Service.class, "sendDataAsHttpGet", null, "UTF-8");
        assertEquals("query=", control.getResponseBodyAsString());
    }

    @Test
    public void callsFailAsControlExceptions() throws Throwable {
        // A blank URL fails before any connection is made.
        control = create(" ");
        assertFails(Service.class, "sendDataAsHttpGet", "err_msg_urlname_invalid", null, null);
        control = create(url);
        // The (Object) cast makes varargs pass a one-element array holding null, not a null array;
        // call then treats that null as matching any overload.
        assertFails(Service.class, "sendDataAsHttpPost", "err_msg_httpcontrol_expsendDataAsHttpPost", (Object) null);
        // Once the server is stopped, the connection is refused and the control must report it as
        // a connect error.
        server.stop(0);
        assertFails(Service.class, "sendDataAsHttpGet", "err_msg_connect_ioexception", null, null);
    }

    private void assertFails(Class iface, String name, String message, Object... args) throws Throwable {
        try {
            call(iface, name, args);
            fail(name);
        } catch (weblogic.jws.control.ControlException e) {
            // The expected key may sit in the exception's own message or in its cause, so the test
            // searches both together.
            assertTrue(e.getMessage(), (e.getMessage() + e.getCause()).contains(message));
        }
    }

    @Test
    public void proxyConfigNeedsAPort() {
        try {
            // A proxy port of 0 is rejected at once with an IllegalArgumentException whose message
            // is the key itself.
            control.setProxyConfig("127.0.0.1", 0, "user", "secret");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("err_msg_proxyport_null", e.getMessage());
        }
    }
}
