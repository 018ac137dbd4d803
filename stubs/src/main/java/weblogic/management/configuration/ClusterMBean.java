// Stand-in for the host server's ClusterMBean (weblogic.management.configuration).
package weblogic.management.configuration;

public interface ClusterMBean {
}
