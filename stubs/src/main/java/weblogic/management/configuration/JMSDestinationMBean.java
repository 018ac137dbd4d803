// Stand-in for the host server's management API: a JMS queue or topic.
package weblogic.management.configuration;

public interface JMSDestinationMBean extends weblogic.management.WebLogicMBean {
    void setErrorDestination(JMSDestinationMBean destination);

    void setRedeliveryLimit(int limit);

    int getRedeliveryLimit();
}
