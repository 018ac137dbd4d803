// Stand-in for the host server's management API: a server's SSL settings.
package weblogic.management.configuration;

public interface SSLMBean extends weblogic.management.WebLogicMBean {
    boolean isEnabled();

    boolean isListenPortEnabled();

    int getListenPort();
}
