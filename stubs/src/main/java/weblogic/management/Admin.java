// Stand-in for the host server's management API: the server's view of itself. One server runs here
// (the administration server); its name and listen port come from the settings weblogic.Name
// (default "myserver"), its folder from weblogic.RootDirectory (default the working folder) and weblogic.ListenPort (default 7001).
// Its web server has a front end (a proxy the callbacks go to) only when weblogic.FrontendHost is set
// (ports weblogic.FrontendHTTPPort, weblogic.FrontendHTTPSPort).
package weblogic.management;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.SSLMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebServerMBean;

public class Admin {
    private static final Admin INSTANCE = new Admin();

    public static Admin getInstance() {
        return INSTANCE;
    }

    /**
     * Always true in this stub, as one server runs here; in the host server only the
     * administration server answers true.
     */
    public static boolean isAdminServer() {
        return true;
    }

    public static String getServerName() {
        return System.getProperty("weblogic.Name", "myserver");
    }

    /** The domain's name: the setting weblogic.Domain, default "mydomain". */
    public String getDomainName() {
        return System.getProperty("weblogic.Domain", "mydomain");
    }

    public ServerMBean getServer() {
        return getLocalServer();
    }

    public ServerMBean getLocalServer() {
        return new ServerMBean() {
            public String getName() {
                return getServerName();
            }

            // Gives null in this stub; the host server's MBeans each carry an object name.
            public WebLogicObjectName getObjectName() {
                return null;
            }

            public ClusterMBean getCluster() {
                return null;
            }

            public SSLMBean getSSL() {
                return null;
            }

            public String getListenAddress() {
                return System.getProperty("weblogic.ListenAddress", "localhost");
            }

            public int getListenPort() {
                return Integer.getInteger("weblogic.ListenPort", 7001).intValue();
            }

            public boolean isListenPortEnabled() {
                return true;
            }

            public WebServerMBean getWebServer() {
                return new WebServerMBean() {
                    public String getName() {
                        return getServerName();
                    }

                    public WebLogicObjectName getObjectName() {
                        return null;
                    }

                    public String getURIDecodeEncoding() {
                        return weblogic.servlet.internal.HttpServer.getURIDecodeEncoding();
                    }

                    public String getFrontendHost() {
                        return System.getProperty("weblogic.FrontendHost");
                    }

                    public int getFrontendHTTPPort() {
                        return Integer.getInteger("weblogic.FrontendHTTPPort", 0).intValue();
                    }

                    public int getFrontendHTTPSPort() {
                        return Integer.getInteger("weblogic.FrontendHTTPSPort", 0).intValue();
                    }
                };
            }

            public String getRootDirectory() {
                return System.getProperty("weblogic.RootDirectory", System.getProperty("user.dir"));
            }
        };
    }
}
