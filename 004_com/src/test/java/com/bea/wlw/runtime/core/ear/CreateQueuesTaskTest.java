/*
 * Starts a non-persistent broker under the JMS server name per test and writes a manifest that
 * lists one async request queue and its error queue. The first test expects the Ant task to create
 * the queue on that broker and bind the error queue in JNDI. It also expects the queue's
 * dead-letter strategy to point at the error queue. An unknown server name must fail with a
 * BuildException. A task without appdir must fail before any queue exists.
 */
package com.bea.wlw.runtime.core.ear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import javax.jms.Queue;
import javax.naming.InitialContext;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.region.policy.SharedDeadLetterStrategy;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Ant task creates the queues an application's manifest lists on the internal JMS server. */
public class CreateQueuesTaskTest
{
    private BrokerService broker;

    @Rule
    public TemporaryFolder app = new TemporaryFolder();

    @Before
    public void start() throws Exception
    {
        // the host's internal JMS server, by its configured name
        broker = new BrokerService();
        broker.setBrokerName("cgJMSServer");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        File meta = app.newFolder("META-INF");
        // The manifest sits at META-INF under the folder that task() passes as appdir.
        FileWriter w = new FileWriter(new File(meta, "wlw-manifest.xml"));
        w.write("<wlw-manifest xmlns='http://www.bea.com/2003/03/wlw/config/'><project name='shop'>"
                + "<async-request-queue>shop.queue.AsyncDispatcher</async-request-queue>"
                + "<async-request-error-queue>shop.queue.AsyncDispatcher_error</async-request-error-queue>"
                + "</project></wlw-manifest>");
        w.close();
        // Set before any InitialContext is built, so the lookup of the error queue uses this JNDI
        // factory.
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
    }

    @After
    public void stop() throws Exception
    {
        broker.stop();
    }

    /**
     * Leaves the JMS server name unset, and the first test expects that default to reach
     * cgJMSServer.
     */
    private CreateQueuesTask task()
    {
        CreateQueuesTask task = new CreateQueuesTask();
        task.setProject(new Project());
        task.setAppdir(app.getRoot().getPath());
        return task;
    }

    @Test
    public void theManifestsQueuesAreCreatedOnTheJmsServerAndBoundWithTheirErrorQueue() throws Exception
    {
        task().execute();
        ActiveMQQueue queue = new ActiveMQQueue("shop.queue.AsyncDispatcher");
        // ActiveMQQueue instances compare by name, so a fresh one finds the destination the task
        // made.
        assertTrue(broker.getRegionBroker().getDestinationMap().containsKey(queue));
        assertEquals("shop.queue.AsyncDispatcher_error", ((Queue)new InitialContext().lookup("shop.queue.AsyncDispatcher_error")).getQueueName());
        SharedDeadLetterStrategy error = (SharedDeadLetterStrategy) broker.getDestination(queue).getDeadLetterStrategy();
        assertEquals(new ActiveMQQueue("shop.queue.AsyncDispatcher_error"), error.getDeadLetterQueue());
    }

    @Test
    public void anUnknownJmsServerIsReported() throws Exception
    {
        CreateQueuesTask task = task();
        task.setJmsservername("nosuch");
        try {
            task.execute();
            // Thrown inside try but not a BuildException, so the test fails if execute returns
            // normally.
            throw new AssertionError("created queues on a JMS server that does not run");
        } catch (BuildException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("No JMS server nosuch"));
        }
    }

    @Test
    public void withoutAnAppdirNoQueueIsCreated() throws Exception
    {
        CreateQueuesTask task = new CreateQueuesTask();
        task.setProject(new Project());
        try {
            task.execute();
            throw new AssertionError("the task needs the application's folder");
        } catch (BuildException e) {
            // the task logs the missing attribute and stops
        }
        // Checked after the failed run: the broker must still hold no such queue.
        assertTrue(!broker.getRegionBroker().getDestinationMap().containsKey(new ActiveMQQueue("shop.queue.AsyncDispatcher")));
    }
}
