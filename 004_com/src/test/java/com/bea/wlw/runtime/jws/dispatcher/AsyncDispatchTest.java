package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.wlw.runtime.core.bean.AsyncDispatcherBean;
import com.bea.wlw.runtime.core.bean.AsyncErrorBean;
import com.bea.wlw.runtime.core.bean.ServiceContainers;
import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.JndiContext;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;

import org.apache.activemq.broker.BrokerService;
import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

import weblogic.ejb20.internal.MessageDrivenContainer;
import weblogic.jms.client.ConnectionFactoryImpl;

/**
 * A buffered operation of a built service: the call is queued on the service's AsyncDispatcher queue of an
 * in-process broker, and the program's AsyncDispatcher bean, deployed on that queue as the host's message-driven
 * container deploys it, runs the operation.
 */
public class AsyncDispatchTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();
    @Rule public JmsServer jms = new JmsServer();

    static final String NOTES =
        "/** @jws:protocol http-soap=\"true\"\n" +
        " * @jws:wsdl file=\"Hello.wsdl\" */\n" +
        "public class Hello {\n" +
        "  public static final java.util.concurrent.BlockingQueue notes = new java.util.concurrent.LinkedBlockingQueue();\n" +
        "  /** @common:context */\n" +
        "  public weblogic.jws.control.JwsContext context;\n" +
        "  /** @common:operation */\n" +
        "  public String hello(String name) { return \"Hello, \" + name; }\n" +
        "  /** @common:operation\n" +
        "   * @jws:message-buffer enable=\"true\" */\n" +
        "  public void note(String i) { if (i.isEmpty()) { notes.add(\"try\"); throw new IllegalArgumentException(\"empty\"); } notes.add(i); }\n" +
        "  public void context_onAsyncFailure(String method, Object[] args) { notes.add(\"failed: \" + method); }\n" +
        "}\n";

    @After
    public void tearDown() throws Exception
    {
        JndiContext.getInitialContext().unbind("svc.Hello.bean.StatelessContainer");
    }

    /**
     * The host's internal JMS server for a test, run as the launcher runs it: the broker named as the setting
     * weblogic.jws.InternalJMSServer names it (holding back delayed messages), the host's connection factory bound where the scheduler looks it up
     * (one factory for all tests, as the scheduler keeps the first it finds).
     */
    static class JmsServer extends ExternalResource
    {
        static final String NAME = Config.getProperty("weblogic.jws.InternalJMSServer");
        static final ConnectionFactoryImpl FACTORY = new ConnectionFactoryImpl("vm://" + NAME + "?create=false");
        private BrokerService _broker;
        private final List<MessageDrivenContainer> _deployed = new ArrayList<MessageDrivenContainer>();

        protected void before() throws Exception
        {
            _broker = new BrokerService();
            _broker.setBrokerName(NAME);
            _broker.setPersistent(false);
            _broker.setUseJmx(false);
            _broker.setSchedulerSupport(true);
            _broker.start();
            JndiContext.getInitialContext().rebind(Config.getProperty("weblogic.jws.InternalJMSConnFactory"), FACTORY);
        }

        protected void after()
        {
            try {
                for (MessageDrivenContainer deployed : _deployed)
                    deployed.undeploy();
                _broker.stop();
            }
            catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The queue of a service's buffered requests and its error queue, created and joined as the launcher does,
         * the dispatcher bean and the error bean deployed on them by the host's container.
         */
        void serveQueues(DispFile df) throws Exception
        {
            Context ctx = JndiContext.getInitialContext();
            String name = df.getDispResources().getQueueResource("AsyncDispatcher");
            WLSUtil.createQueueAsync(ctx, NAME, name);
            WLSUtil.createQueueAsync(ctx, NAME, name + "_error");
            WLSUtil.addErrorQueue(WLSUtil.ensureAdminHome(), name, name + "_error");
            _deployed.add(MessageDrivenContainer.deploy(AsyncDispatcherBean.class, FACTORY, WLSUtil.waitForQueue(ctx, name), 0, 0));
            _deployed.add(MessageDrivenContainer.deploy(AsyncErrorBean.class, FACTORY, WLSUtil.waitForQueue(ctx, name + "_error"), 0, 0));
        }
    }

    /** The service with a buffered void operation (an empty response), built from its tags (NOTES, or a variant of it). */
    BuiltServiceFixture notes(String source) throws Exception
    {
        String wsdl = new String(getClass().getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8")
            .replace("twice", "note").replace("type=\"s:int\"", "type=\"s:string\"");
        File src = BuiltServiceFixture.source(tmp.getRoot(), "Hello", source);
        Files.write(new File(src, "Hello.wsdl").toPath(), wsdl.getBytes("UTF-8"));
        return new BuiltServiceFixture(tmp.getRoot(), src);
    }

    /** The service deployed (a group of its own), its queues served. */
    DispFile deployAsync(Server web) throws Exception
    {
        // a buffered service has a group (and a stateless container) of its own
        ServiceContainers.bindStateless(JndiContext.getInitialContext(), "/svc/Hello.jws");
        DispFile df = DispCache.ensureDispUnitForURI("/svc/Hello.jws").getDispFile();
        jms.serveQueues(df);
        return df;
    }

    static Response note(DispFile df, String text) throws Exception
    {
        return JwsServiceTest.soapCall(df, "note", "<note xmlns=\"" + JwsServiceTest.NS + "\"><i>" + text + "</i></note>");
    }

    static BlockingQueue notes(DispFile df) throws Exception
    {
        return (BlockingQueue) df.getPrimaryDispClass().getTheClass().getField("notes").get(null);
    }

    /** The queued call reaches the operation; the caller's answer comes back at once, without a result. */
    @Test
    public void bufferedCallIsQueuedAndRunByTheAsyncDispatcher() throws Exception
    {
        Server web = notes(NOTES).deploy();
        try {
            DispFile df = deployAsync(web);
            Response r = note(df, "buy milk");
            assertFalse(r.toString(), r.faultOccurred());
            assertTrue(r.toString(), r.toString().contains("<noteResponse xmlns=\"" + JwsServiceTest.NS + "\"/>"));
            assertEquals("buy milk", notes(df).poll(10, TimeUnit.SECONDS));
        }
        finally {
            web.stop();
        }
    }

    /**
     * A queued call whose operation throws is rolled back and tried again as often as its retry count says, then
     * moved to the error queue, where the error bean raises the service's context onAsyncFailure event with the
     * operation's name.
     */
    @Test
    public void failedBufferedCallIsRetriedThenRaisesOnAsyncFailure() throws Exception
    {
        Server web = notes(NOTES.replace("enable=\"true\" */", "enable=\"true\" retry-count=\"2\" */")).deploy();
        try {
            DispFile df = deployAsync(web);
            assertFalse(note(df, "").faultOccurred());
            for (String expected : new String[] {"try", "try", "try", "failed: note"})
                assertEquals(expected, notes(df).poll(10, TimeUnit.SECONDS));
        }
        finally {
            web.stop();
        }
    }

    /**
     * A reliable buffered operation runs once for a message id: the same message again is answered as a duplicate
     * and not queued; a message without a message id is refused with a fault.
     */
    @Test
    public void duplicateReliableMessageRunsOnce() throws Exception
    {
        // the operation reliable, its messages kept one minute for the duplicate check
        Server web = notes(NOTES.replace(" * @jws:wsdl", " * @jws:reliable message-time-to-live=\"1 min\"\n * @jws:wsdl")
            .replace("enable=\"true\" */", "enable=\"true\"\n   * @jws:reliable enable=\"true\" */")).deploy();
        try {
            DispFile df = deployAsync(web);
            LocalConnector http = web.getBean(LocalConnector.class);
            String header = "<soap:Header><wsr:MessageId xmlns:wsr=\"urn:wlw:reliable-messaging\">uuid:" + UUID.randomUUID()
                + "</wsr:MessageId></soap:Header>";
            String first = reliableNote(http, header);
            assertTrue(first, first.startsWith("HTTP/1.1 200"));
            assertEquals("buy milk", notes(df).poll(10, TimeUnit.SECONDS));
            String again = reliableNote(http, header);
            assertTrue(again, again.startsWith("HTTP/1.1 200"));
            assertNull(notes(df).poll(2, TimeUnit.SECONDS));

            String none = reliableNote(http, "");
            assertTrue(none, none.contains("the reliable message has no message id"));
        }
        finally {
            web.stop();
        }
    }

    /** A note sent reliably through the service servlet: its SOAP header (the message id) and body. */
    static String reliableNote(LocalConnector http, String header) throws Exception
    {
        return JwsServiceTest.post(http, "text/xml", "note", "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + header + "<soap:Body><note xmlns=\"" + JwsServiceTest.NS + "\"><i>buy milk</i></note></soap:Body></soap:Envelope>");
    }
}
