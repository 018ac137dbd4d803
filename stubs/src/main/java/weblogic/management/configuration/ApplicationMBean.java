// Stand-in for the host server's ApplicationMBean (weblogic.management.configuration).
package weblogic.management.configuration;

public interface ApplicationMBean {
}
