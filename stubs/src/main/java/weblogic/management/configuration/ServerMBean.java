// Stand-in for the host server's management API: a server: its address, ports and cluster.
package weblogic.management.configuration;

public interface ServerMBean extends weblogic.management.WebLogicMBean {
    ClusterMBean getCluster();

    SSLMBean getSSL();

    String getListenAddress();

    int getListenPort();

    boolean isListenPortEnabled();

    WebServerMBean getWebServer();

    String getRootDirectory();
}
