// Stand-in for the host server's WebAppComponentMBean (weblogic.management.configuration).
package weblogic.management.configuration;

public interface WebAppComponentMBean {
}
