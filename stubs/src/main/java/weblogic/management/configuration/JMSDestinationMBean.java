// Stand-in for the host server's JMSDestinationMBean (weblogic.management.configuration).
package weblogic.management.configuration;

public interface JMSDestinationMBean {
}
