// Stand-in for the host server's management API: a JMS server.
package weblogic.management.configuration;

public interface JMSServerMBean extends weblogic.management.WebLogicMBean {
    JMSDestinationMBean[] getDestinations();
}
