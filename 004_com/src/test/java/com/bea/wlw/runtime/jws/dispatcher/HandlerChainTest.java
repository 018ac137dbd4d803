/*
 * Checks that a JAX-RPC handler chain named by the service class's handler annotation runs around
 * the twice operation. The test builds the Hello service from class annotations, writes the
 * handler-config file naming Rewriter into the fixture's web directory, deploys it on Jetty and
 * posts four SOAP requests through the local connector. Rewriter edits the request's argument
 * before the operation and the result after it, or ends the exchange with a fault.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.jws.compiler.ExternalBuild;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

/**
 * A service whose class names a handler chain of its handler-config file: the JAX-RPC handlers run on the SOAP
 * request before the operation and on its response after it.
 */
public class HandlerChainTest
{
    /**
     * The fixture builds and deploys the service under this folder's root.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();

    /** Doubles the request's number, refuses a zero or minus one with a SOAP fault, and marks the result of the response. */
    public static class Rewriter extends GenericHandler
    {
        public QName[] getHeaders()
        {
            // The handler claims no SOAP headers.
            return new QName[0];
        }

        public boolean handleRequest(MessageContext mc)
        {
            // Body, then its first element child (the twice wrapper), then that element's first
            // element child (the argument i).
            SOAPElement i = first(first(body(mc)));
            // A SOAPFaultException thrown from handleRequest becomes the response; the test
            // expects its fault string and no twiceResult.
            if (i.getValue().equals("0"))
                throw new SOAPFaultException(new QName("http://schemas.xmlsoap.org/soap/envelope/", "Client"), "zero refused", null, null);
            // For minus one the handler replaces the body with a fault of its own instead of
            // throwing.
            if (i.getValue().equals("-1")) {
                try {
                    body(mc).removeContents();
                    ((SOAPBody) body(mc)).addFault().setFaultString("negative refused");
                }
                catch (SOAPException e) {
                    throw new IllegalStateException(e);
                }
                // Returning false stops the chain before the operation, so the edited message with
                // the fault is sent back.
                return false;
            }
            // For example "21" becomes "42"; text that is not an integer makes Integer.parseInt
            // throw NumberFormatException.
            i.setValue(String.valueOf(2 * Integer.parseInt(i.getValue())));
            return true;
        }

        public boolean handleResponse(MessageContext mc)
        {
            // In the response the same path reaches the result element inside the wrapper.
            SOAPElement result = first(first(body(mc)));
            // The appended mark shows the handler ran after the operation, for example 84 becomes
            // "84!".
            result.setValue(result.getValue() + "!");
            return true;
        }

        static SOAPElement body(MessageContext mc)
        {
            try {
                // The cast requires a SOAP message context; any other context throws
                // ClassCastException.
                return ((SOAPMessageContext) mc).getMessage().getSOAPPart().getEnvelope().getBody();
            }
            catch (SOAPException e) {
                throw new IllegalStateException(e);
            }
        }

        static SOAPElement first(SOAPElement e)
        {
            // getChildElements can also return text nodes, so they are skipped until an element is
            // found.
            for (Iterator it = e.getChildElements(); it.hasNext(); ) {
                Object o = it.next();
                if (o instanceof SOAPElement)
                    return (SOAPElement) o;
            }
            // An element with no element child ends the handler with this exception.
            throw new IllegalStateException("no child of " + e.getElementName().getLocalName());
        }
    }

    @Test
    public void handlersChangeRequestAndResponseOrFault() throws Exception
    {
        Map m = new HashMap();
        m.put("twice", JwsServiceTest.operation("twice", "i"));
        String wsdl = new String(getClass().getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8");
        // The last annotation names the config file and the chain "doubling" that the file below
        // must declare.
        ClassFileAnnotation[] cls = {
            ExternalBuild.annotation("core_source_extension", new String[] {"core_source_extension_value"}, new Object[] {"jws"}),
            ExternalBuild.annotation("jws:protocol", new String[] {"http-soap"}, new Object[] {"true"}),
            ExternalBuild.annotation("core_generated_wsdl", new String[] {"core_generated_wsdl_src"}, new Object[] {wsdl}),
            ExternalBuild.annotation("jws:handler", new String[] {"file", "operation"}, new Object[] {"Hello.handler.xml", "doubling"}) };
        BuiltServiceFixture fx = new BuiltServiceFixture(tmp.getRoot(), "Hello", JwsServiceTest.HELLO, cls, m);
        // The config must be written before deploy; handler-class uses the nested class's binary
        // name, with its dollar sign.
        Files.write(new File(fx.webDir, "Hello.handler.xml").toPath(), ("<wlw-handler-config xmlns=\"http://www.bea.com/2003/03/wlw/handler/config/\">"
            + "<handler-chain name=\"doubling\"><handler handler-class=\"" + Rewriter.class.getName() + "\"/></handler-chain>"
            + "</wlw-handler-config>").getBytes("UTF-8"));
        Server web = fx.deploy();
        try {
            // Loads the service's dispatch unit before the first request reaches it.
            DispCache.ensureDispUnitForURI("/svc/Hello.jws");
            LocalConnector http = web.getBean(LocalConnector.class);
            String env = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><twice xmlns=\""
                + JwsServiceTest.NS + "\"><i>%s</i></twice></soap:Body></soap:Envelope>";

            // 21 is doubled to 42 by the handler, the test expects 84 from the operation, and the
            // response handler makes it "84!".
            String ok = JwsServiceTest.post(http, "text/xml", "twice", String.format(env, "21"));
            assertTrue(ok, ok.startsWith("HTTP/1.1 200") && ok.contains("<twiceResult>84!</twiceResult>"));

            String fault = JwsServiceTest.post(http, "text/xml", "twice", String.format(env, "0"));
            // the handler's fault is the answer (a message of the handler, not a fault the response wrote: status 200)
            assertTrue(fault, fault.contains("<faultstring>zero refused</faultstring>") && !fault.contains("twiceResult"));

            // a fault the handler sets without detail, stopping the chain, is the answer too
            String stopped = JwsServiceTest.post(http, "text/xml", "twice", String.format(env, "-1"));
            assertTrue(stopped, stopped.contains("<faultstring>negative refused</faultstring>") && !stopped.contains("twiceResult"));

            // the chain after the fault runs again
            String again = JwsServiceTest.post(http, "text/xml", "twice", String.format(env, "1"));
            // Input 1 goes to 2 and is expected back as "4!", showing the chain still handles
            // requests after the two faults.
            assertTrue(again, again.contains("<twiceResult>4!</twiceResult>"));
        }
        finally {
            // Stopping in finally frees the server even when an assertion fails.
            web.stop();
        }
    }
}
