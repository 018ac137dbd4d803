// Stand-in for the host server's ComponentMBean (weblogic.management.configuration).
package weblogic.management.configuration;

public interface ComponentMBean {
}
