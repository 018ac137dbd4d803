package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.wlw.runtime.core.bean.AsyncDispatcherBean;
import com.bea.wlw.runtime.core.bean.AsyncErrorBean;
import com.bea.wlw.runtime.core.bean.InvokeScheduler;
import com.bea.wlw.runtime.core.bean.ServiceContainers;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.JndiContext;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.jms.Connection;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.Context;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.region.policy.IndividualDeadLetterStrategy;
import org.apache.activemq.broker.region.policy.PolicyEntry;
import org.apache.activemq.broker.region.policy.PolicyMap;
import org.apache.activemq.command.ActiveMQQueue;
import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

import weblogic.ejb20.internal.BeanContextImpl;

/**
 * A buffered operation of a built service: the call is queued on the service's AsyncDispatcher queue of an
 * in-process broker, and the program's AsyncDispatcher bean, deployed on that queue as the host's message-driven
 * container deploys it, runs the operation.
 */
public class AsyncDispatchTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();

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
        "  public void note(String i) { if (i.isEmpty()) throw new IllegalArgumentException(\"empty\"); notes.add(i); }\n" +
        "  public void context_onAsyncFailure(String method, Object[] args) { notes.add(\"failed: \" + method); }\n" +
        "}\n";

    private BrokerService _broker;
    private Connection _connection;

    @Before
    public void setUp() throws Exception
    {
        forgetConnectionFactory();
        _broker = new BrokerService();
        _broker.setBrokerName("async");
        _broker.setPersistent(false);
        _broker.setUseJmx(false);
        // the host's error destination of a queue: the queue's name with "_error"
        IndividualDeadLetterStrategy errorQueue = new IndividualDeadLetterStrategy();
        errorQueue.setQueuePrefix("");
        errorQueue.setQueueSuffix("_error");
        errorQueue.setProcessNonPersistent(true);
        PolicyEntry policy = new PolicyEntry();
        policy.setDeadLetterStrategy(errorQueue);
        PolicyMap policies = new PolicyMap();
        policies.setDefaultEntry(policy);
        _broker.setDestinationPolicy(policies);
        _broker.start();
    }

    @After
    public void tearDown() throws Exception
    {
        JndiContext.getInitialContext().unbind("svc.Hello.bean.StatelessContainer");
        if (_connection != null)
            _connection.close();
        _broker.stop();
        forgetConnectionFactory();
    }

    /** The scheduler keeps the first connection factory it finds in this JVM (another test's may be cached). */
    static void forgetConnectionFactory() throws Exception
    {
        Field qcf = InvokeScheduler.class.getDeclaredField("_queueConnFactory");
        qcf.setAccessible(true);
        qcf.set(null, null);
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

    /**
     * Deploys a message-driven bean on a queue as the host's container does: an instance per delivery, created
     * (context, ejbCreate, its session), its onMessage in a transacted session that rolls back when the bean marks
     * the transaction rollback-only.
     */
    static void listen(Connection connection, Queue queue, Supplier beans) throws Exception
    {
        final Session session = connection.createSession(true, Session.SESSION_TRANSACTED);
        session.createConsumer(queue).setMessageListener(msg -> {
            try {
                AsyncDispatcherBean bean = (AsyncDispatcherBean) beans.get();
                BeanContextImpl context = new BeanContextImpl(null);
                bean.setMessageDrivenContext(context);
                bean.ejbCreate();
                bean.setSession(session);
                bean.onMessage(msg);
                if (context.getRollbackOnly())
                    session.rollback();
                else
                    session.commit();
            }
            catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The service deployed, its AsyncDispatcher queue on the broker (the error destination "_error" appended to
     * its name, no redeliveries) with the dispatcher bean listening, and the error queue with the error bean.
     */
    DispFile deployAsync(Server web) throws Exception
    {
        // a buffered service has a group (and a stateless container) of its own
        ServiceContainers.bindStateless(JndiContext.getInitialContext(), "/svc/Hello.jws");
        DispFile df = DispCache.ensureDispUnitForURI("/svc/Hello.jws").getDispFile();
        ActiveMQConnectionFactory qcf = new ActiveMQConnectionFactory("vm://async?create=false");
        qcf.getRedeliveryPolicy().setMaximumRedeliveries(0);
        Context ctx = JndiContext.getInitialContext();
        ctx.rebind("java:comp/env/jms/QCF", qcf);
        String name = df.getDispResources().getQueueResource("AsyncDispatcher");
        ActiveMQQueue queue = new ActiveMQQueue(name);
        ctx.rebind(name, queue);
        _connection = qcf.createConnection();
        listen(_connection, queue, AsyncDispatcherBean::new);
        listen(_connection, new ActiveMQQueue(name + "_error"), AsyncErrorBean::new);
        _connection.start();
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
     * A queued call whose operation throws is rolled back, not retried (no retry count), and moved to the error
     * queue, where the error bean raises the service's context onAsyncFailure event with the operation's name.
     */
    @Test
    public void failedBufferedCallRaisesOnAsyncFailure() throws Exception
    {
        Server web = notes(NOTES).deploy();
        try {
            DispFile df = deployAsync(web);
            assertFalse(note(df, "").faultOccurred());
            assertEquals("failed: note", notes(df).poll(10, TimeUnit.SECONDS));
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
