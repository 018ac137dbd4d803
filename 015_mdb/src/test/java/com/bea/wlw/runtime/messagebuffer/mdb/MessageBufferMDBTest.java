/*
 * Tests that the message-buffer beans, run by MessageDrivenContainer against an in-process
 * ActiveMQ broker, deliver a MessageBufferRequest to the router control's callbacks. Each test
 * deploys a bean on a destination of its own, sends messages with send(), and reads from the
 * events queue what Client recorded, through next(). setUp builds a fresh control container
 * context holding a router bean whose invoke and failure callbacks both go to client, and a
 * request that carries the router's handle and a subject with the principal "ann". tearDown
 * undeploys and ends the context, so every test must set deployed. Client throws its queued
 * failures in order, which lets a test force failed or retried calls.
 */
package com.bea.wlw.runtime.messagebuffer.mdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.io.StringWriter;
import java.security.Principal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.beehive.controls.runtime.bean.ControlContainerContext;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bea.control.RetryException;
import com.bea.wlw.runtime.interceptors.security.ControlSecurity;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferRequest;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferRouterControl;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferRouterControlBean;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferTopic;

import weblogic.ejb20.internal.MessageDrivenContainer;
import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * The message-buffer beans, deployed on the in-process broker by the host's message-driven container: a buffered
 * request sent through the queue or topic is delivered to its router control through the control's handle.
 */
public class MessageBufferMDBTest
{
    /** The control's side: what it was told, under which subject; calls fail while failures are left. */
    class Client implements MessageBufferRouterControl.BufferedInvokeCallback, MessageBufferRouterControl.BufferedFailureCallback
    {
        /**
         * Exceptions for successive calls to throw, one per call, removed as they are used; while
         * the list is empty, calls succeed.
         */
        final List<RuntimeException> failures = new ArrayList<RuntimeException>();

        public void onBufferedCall(MessageBufferRequest r)
        {
            // Takes the first principal of the subject the call runs under; the tests expect
            // "ann", the principal that setUp put on the request.
            Principal p = (Principal)ControlSecurity.getCurrentSubject().getPrincipals().iterator().next();
            // The millisecond timestamp lets the retry test measure the redelivery delay; next()
            // strips it, so other tests compare plain "call ann".
            events.add("call " + p.getName() + " " + System.currentTimeMillis());
            // The event is recorded before the throw, so a failing call still shows up as "call
            // ann".
            if (!failures.isEmpty())
                throw failures.remove(0);
        }

        public void onFailure(MessageBufferRequest r)
        {
            // The failure test expects this event after its three failing calls.
            events.add("failure");
        }
    }

    /**
     * Shared by all tests: the broker is started once for the class and stopped after the last
     * test.
     */
    private static BrokerService broker;
    private static ActiveMQConnectionFactory factory;
    /**
     * The callbacks may run on threads other than the test's, so a thread-safe blocking queue lets
     * the test wait for them.
     */
    final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
    private ControlContainerContext ccc;
    private Client client = new Client();
    private MessageBufferRequest request;
    /**
     * Set by each test; tearDown undeploys it, so a test that deploys nothing would fail in
     * tearDown with a NullPointerException.
     */
    private MessageDrivenContainer deployed;

    @BeforeClass
    public static void startBroker() throws Exception
    {
        broker = new BrokerService();
        broker.setBrokerName("buffer");
        // Not persistent and without JMX, the broker lives only in memory for the test run.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        factory = new ActiveMQConnectionFactory("vm://buffer?create=false");
    }

    @AfterClass
    public static void stopBroker() throws Exception
    {
        broker.stop();
    }

    @Before
    public void setUp() throws Exception
    {
        ccc = new ControlContainerContext();
        // The context is begun before the router bean is created in it, and ended in tearDown.
        ccc.beginContext();
        MessageBufferRouterControlBean router = new MessageBufferRouterControlBean(ccc, "router", null);
        router.addBufferedInvokeCallbackListener(client);
        router.addBufferedFailureCallbackListener(client);
        Principal ann = new com.sun.security.auth.UserPrincipal("ann");
        // The request carries the control's handle, which the bean needs to reach this live
        // router, together with the subject that the call is expected to run under.
        request = new MessageBufferRequest(ccc.getControlHandle(router),
            new AuthenticatedSubject(java.util.Collections.singleton(ann)), 0);
    }

    @After
    public void tearDown() throws Exception
    {
        deployed.undeploy();
        ccc.endContext();
    }

    /** Sends a buffered request (or another object) with the given JMS property "FromServer". */
    private void send(Destination to, Serializable body, String fromServer) throws Exception
    {
        Connection c = factory.createConnection();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // String bodies become text messages and any other object becomes an object message;
            // the refuse test sends an Integer, so it arrives as an object message that is not a
            // MessageBufferRequest.
            Message m = body instanceof String ? s.createTextMessage((String)body) : s.createObjectMessage(body);
            // With null the property stays unset; the topic test sends one message that way.
            if (fromServer != null)
                m.setStringProperty(MessageBufferTopic.FROM_SERVER_JMS_PROPERTY, fromServer);
            s.createProducer(to).send(m);
        }
        finally {
            // Closing the connection in finally also closes its session and producer; the message
            // has already been sent by the non-transacted session.
            c.close();
        }
    }

    private String next() throws InterruptedException
    {
        // Waits up to 10 seconds; on a timeout "none" makes the assertion fail with a readable
        // value instead of a NullPointerException.
        String e = events.poll(10, TimeUnit.SECONDS);
        // Strips a trailing space and digits, e.g. "call ann 123456" gives "call ann".
        return e == null ? "none" : e.replaceAll(" [0-9]+$", "");
    }

    @Test
    public void deliversABufferedRequestToItsLiveControlUnderItsSubject() throws Exception
    {
        ActiveMQQueue queue = new ActiveMQQueue("buffer.deliver");
        deployed = MessageDrivenContainer.deploy(MessageBufferMDB.class, factory, queue, 2, 0);
        send(queue, request, null);
        assertEquals("call ann", next());
    }

    @Test
    public void aFailingCallIsRolledBackAndRedeliveredThenTheControlIsToldOfTheFailure() throws Exception
    {
        // Three queued failures: the test expects three calls, each failing, and then the failure
        // callback.
        for (int i = 0; i < 3; i++)
            client.failures.add(new IllegalStateException("down"));
        ActiveMQQueue queue = new ActiveMQQueue("buffer.fail");
        deployed = MessageDrivenContainer.deploy(MessageBufferMDB.class, factory, queue, 2, 0);
        send(queue, request, null);
        // String concatenation evaluates the next() calls left to right, so this checks the order
        // of the four events.
        assertEquals("call ann|call ann|call ann|failure", next() + "|" + next() + "|" + next() + "|" + next());
    }

    @Test
    public void aCallThatAsksForARetryIsRedeliveredAfterTheDelayItAsks() throws Exception
    {
        // The call asks for redelivery after "1 seconds"; the assertion allows 100 ms of slack (at
        // least 900 ms).
        client.failures.add(new RetryException("busy", "1 seconds"));
        ActiveMQQueue queue = new ActiveMQQueue("buffer.retry");
        deployed = MessageDrivenContainer.deploy(MessageBufferMDB.class, factory, queue, 2, 0);
        send(queue, request, null);
        // Keeps the timestamp: ".* " removes everything up to the last space, leaving the
        // milliseconds. Unlike next(), a timeout gives null here and fails with a
        // NullPointerException.
        long first = Long.parseLong(events.poll(10, TimeUnit.SECONDS).replaceAll(".* ", ""));
        long second = Long.parseLong(events.poll(10, TimeUnit.SECONDS).replaceAll(".* ", ""));
        assertTrue("redelivered after " + (second - first) + " ms", second - first >= 900);
    }

    @Test
    public void aMessageThatIsNoBufferedRequestIsRefusedWithAWarningAndNotRedelivered() throws Exception
    {
        StringWriter log = new StringWriter();
        WriterAppender warnings = new WriterAppender(new SimpleLayout(), log);
        // Only warnings and worse reach the writer, so the log must hold exactly the single
        // warning line compared below.
        warnings.setThreshold(Level.WARN);
        Logger.getLogger(MessageBufferMDB.class.getName()).addAppender(warnings);
        try {
            ActiveMQQueue queue = new ActiveMQQueue("buffer.refuse");
            deployed = MessageDrivenContainer.deploy(MessageBufferMDB.class, factory, queue, 2, 0);
            // The non-request goes first; the valid request after it must still be delivered, and
            // a second warning from a redelivery would break the log comparison.
            send(queue, Integer.valueOf(42), null);
            send(queue, request, null);
            assertEquals("call ann", next());
            // SimpleLayout writes "LEVEL - message", so the bean is expected to log this text with
            // the refused body.
            assertEquals("WARN - buffer_invalid_request_to_mdb 42", log.toString().trim());
        }
        finally {
            // The appender is removed in finally so the logger does not keep writing into this
            // test's writer.
            Logger.getLogger(MessageBufferMDB.class.getName()).removeAppender(warnings);
        }
    }

    @Test
    public void theTopicBeanTakesOnlyTheMessagesOfThisServer() throws Exception
    {
        ActiveMQTopic topic = new ActiveMQTopic("buffer.topic");
        deployed = MessageDrivenContainer.deploy(MessageBufferTopicMDB.class, factory, topic, 2, 0);
        // Of the three messages (one from "other", one naming no server, one from "myserver"),
        // exactly one call is expected and nothing else in the queue.
        send(topic, request, "other");
        send(topic, request, null);
        send(topic, request, "myserver");
        assertEquals("call ann", next());
        assertEquals(0, events.size());
    }
}
