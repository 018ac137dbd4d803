// Stand-in for the host server's management API: a server's HTTP settings.
package weblogic.management.configuration;

public interface WebServerMBean extends weblogic.management.WebLogicMBean {
    String getURIDecodeEncoding();

    String getFrontendHost();

    int getFrontendHTTPPort();

    int getFrontendHTTPSPort();
}
