// Stand-in for the host server's management API: a JMS connection factory.
package weblogic.management.configuration;

public interface JMSConnectionFactoryMBean extends weblogic.management.WebLogicMBean {
    String getJNDIName();
}
