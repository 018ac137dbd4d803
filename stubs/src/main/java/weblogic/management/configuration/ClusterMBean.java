// Stand-in for the host server's management API: a cluster of servers.
package weblogic.management.configuration;

public interface ClusterMBean extends weblogic.management.WebLogicMBean {
    String getClusterAddress();

    String getFrontendHost();

    int getFrontendHTTPPort();

    int getFrontendHTTPSPort();
}
