// Stand-in for the host server's ServerMBean (weblogic.management.configuration).
package weblogic.management.configuration;

public interface ServerMBean {
}
