package com.bea.wlw.runtime.core.ear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Set;

import javax.jms.Queue;
import javax.naming.InitialContext;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;

/** The Ant task creates the queues an application's manifest lists on the internal JMS server. */
public class CreateQueuesTaskTest
{
    private BrokerService broker;

    @Rule
    public TemporaryFolder app = new TemporaryFolder();

    /** The admin server's management home, with no JMS server configuration in it. */
    public static class EmptyAdminHome implements MBeanHome
    {
        public Set getMBeansByType(String type) { return null; }
        public Set getMBeansByType(String type, String domain) { return null; }
        public WebLogicMBean getMBean(String name, String type, String domain) { return null; }
        public WebLogicMBean getConfigurationMBean(String name, String type) { return null; }
        public WebLogicMBean getAdminMBean(String name, String type, String domain) { return null; }
        public WebLogicMBean getActiveDomain() { return null; }
    }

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
        FileWriter w = new FileWriter(new File(meta, "wlw-manifest.xml"));
        w.write("<wlw-manifest xmlns='http://www.bea.com/2003/03/wlw/config/'><project name='shop'>"
                + "<async-request-queue>shop.queue.AsyncDispatcher</async-request-queue>"
                + "<async-request-error-queue>shop.queue.AsyncDispatcher_error</async-request-error-queue>"
                + "</project></wlw-manifest>");
        w.close();
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
    }

    @After
    public void stop() throws Exception
    {
        broker.stop();
        new InitialContext().unbind(MBeanHome.ADMIN_JNDI_NAME);
    }

    private CreateQueuesTask task()
    {
        CreateQueuesTask task = new CreateQueuesTask();
        task.setProject(new Project());
        task.setAppdir(app.getRoot().getPath());
        return task;
    }

    @Test
    public void theManifestsQueuesAreCreatedOnTheJmsServerAndBound() throws Exception
    {
        new InitialContext().rebind(MBeanHome.ADMIN_JNDI_NAME, new EmptyAdminHome());
        try {
            task().execute();
            throw new AssertionError("attaching the error queue needs the JMS server's management view");
        } catch (BuildException e) {
            assertEquals("Failed to attach 1 queues.", e.getMessage());
        }
        assertTrue(broker.getRegionBroker().getDestinationMap().containsKey(new ActiveMQQueue("shop.queue.AsyncDispatcher")));
        assertTrue(broker.getRegionBroker().getDestinationMap().containsKey(new ActiveMQQueue("shop.queue.AsyncDispatcher_error")));
        assertEquals("shop.queue.AsyncDispatcher_error", ((Queue)new InitialContext().lookup("shop.queue.AsyncDispatcher_error")).getQueueName());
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
        assertTrue(!broker.getRegionBroker().getDestinationMap().containsKey(new ActiveMQQueue("shop.queue.AsyncDispatcher")));
    }
}
