// Stand-in for the host server's management API: a JMS queue.
package weblogic.management.configuration;

public interface JMSQueueMBean extends JMSDestinationMBean {
    String getJNDIName();
}
