// Stand-in for the host server's management API: a JMS topic.
package weblogic.management.configuration;

public interface JMSTopicMBean extends JMSDestinationMBean {
    String getJNDIName();
}
