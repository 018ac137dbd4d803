package com.bea.wlw.runtime.jws.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.wlw.runtime.core.call.Response;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A SOAP call out over HTTP to a server on this machine, and a SOAP fault coming back. */
public class SoapHttpCallTest {
    private static final String ENV = "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\">";

    private HttpServer server;
    private String received;
    private String authorization;

    @Before
    public void startServer() throws Exception {
        weblogic.net.http.Handler.install();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/svc", exchange -> {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(buf);
            }
            received = buf.toString("UTF-8");
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            boolean fail = received.contains("<m:fail");
            String answer = fail
                ? ENV + "<env:Body><env:Fault><faultcode>env:Server</faultcode><faultstring>no such order</faultstring>"
                  + "</env:Fault></env:Body></env:Envelope>"
                : ENV + "<env:Header><m:receipt xmlns:m=\"urn:orders\">r-7</m:receipt></env:Header>"
                  + "<env:Body><m:placeResponse xmlns:m=\"urn:orders\"><m:id>42</m:id></m:placeResponse></env:Body></env:Envelope>";
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(fail ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Response call(String body) throws Exception {
        return call("", body);
    }

    private Response call(String userInfo, String body) throws Exception {
        URL url = new URL("http://" + userInfo + "127.0.0.1:" + server.getAddress().getPort() + "/svc");
        return new SoapHttpCall("", body).invoke(new ServiceHandleImpl(url));
    }

    @Test
    public void callGoesOutAsSoapAndTheReplyHeadersComeBack() throws Exception {
        Response resp = call("<m:place xmlns:m=\"urn:orders\"><m:item>pen</m:item></m:place>");

        assertFalse(resp.faultOccurred());
        assertTrue(received, received.contains("Envelope") && received.contains("<m:item>pen</m:item>"));
        org.w3c.dom.Element[] headers = ((SoapResponse) resp).getHeaders();
        assertEquals(1, headers.length);
        assertEquals("r-7", headers[0].getTextContent().trim());
    }

    @Test
    public void soapFaultComesBackAsTheWireFault() throws Exception {
        Response resp = call("<m:fail xmlns:m=\"urn:orders\"/>");

        assertTrue(resp.faultOccurred());
        SoapFault fault = (SoapFault) resp.getFault();
        assertTrue(fault.hasWireSoapFault());
        assertEquals("no such order", fault.getWireSoapFault().get11Fault().getFaultstring());
    }

    @Test
    public void credentialsOfTheEndpointGoAsBasicAuthorization() throws Exception {
        call("joe:secret@", "<m:place xmlns:m=\"urn:orders\"/>");

        assertEquals("Basic am9lOnNlY3JldA==", authorization);
    }
}
