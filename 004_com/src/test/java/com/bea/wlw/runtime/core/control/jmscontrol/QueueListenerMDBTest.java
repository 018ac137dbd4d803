/*
 * Runs a QueueListenerMDB against a real queue of an in-process ActiveMQ broker and checks its
 * context's rollback flag after each delivery. The broker, the JNDI bindings and the bean are set
 * up first, and the bean gets its context before ejbCreate, as a container would do it. A consumer
 * on Orders hands each message to the bean and then to a two-slot queue. The test thread polls
 * that queue before it reads the shared BeanContextImpl.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.Test;

import weblogic.ejb20.internal.BeanContextImpl;

/**
 * A JMS control's listener bean, deployed on a queue of an in-process broker as the host's
 * message-driven container deploys it, routes each message by its correlation ID to the
 * conversation of the service that holds the control.
 */
public class QueueListenerMDBTest
{
    @Test
    public void aMessageWithoutCorrelationIsDroppedAndOneForAServiceNotDeployedIsRolledBack() throws Exception
    {
        BrokerService broker = new BrokerService();
        broker.setBrokerName("listener");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
        InitialContext ic = new InitialContext();
        ic.rebind("java:/comp/env/ServiceURI", "/shop/Shop.jws");
        ic.rebind("java:/comp/env/ControlID", "orders:listener");

        final QueueListenerMDB bean = new QueueListenerMDB();
        BeanContextImpl context = new BeanContextImpl(null);
        bean.setMessageDrivenContext(context);
        bean.ejbCreate();

        Connection connection = new ActiveMQConnectionFactory("vm://listener?create=false").createConnection();
        try {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            ActiveMQQueue queue = new ActiveMQQueue("Orders");
            final BlockingQueue delivered = new ArrayBlockingQueue(2);
            session.createConsumer(queue).setMessageListener(new MessageListener() {
                public void onMessage(Message message)
                {
                    // The bean runs before the message is queued, so once poll returns the bean is
                    // done and its rollback flag can be read.
                    bean.onMessage(message);
                    delivered.add(message);
                }
            });
            // Started only after the listener is set, so no message is delivered before it.
            connection.start();
            MessageProducer producer = session.createProducer(queue);

            producer.send(session.createTextMessage("no conversation"));
            assertTrue(delivered.poll(5, TimeUnit.SECONDS) != null);
            assertFalse(context.getRollbackOnly());

            Message m = session.createTextMessage("for conversation c1");
            m.setJMSCorrelationID("c1");
            producer.send(m);
            assertTrue(delivered.poll(5, TimeUnit.SECONDS) != null);
            // The flag is never cleared between messages, so the uncorrelated one must come first
            // for the earlier check to mean anything.
            assertTrue(context.getRollbackOnly());
        } finally {
            connection.close();
            broker.stop();
        }
    }
}
