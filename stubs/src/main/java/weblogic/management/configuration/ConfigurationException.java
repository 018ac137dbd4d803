// Stand-in for the host server's management API: ConfigurationException (weblogic.management.configuration).
package weblogic.management.configuration;

public class ConfigurationException extends Exception {
    public ConfigurationException() {
    }

    public ConfigurationException(String msg) {
        super(msg);
    }

    public ConfigurationException(String msg, Throwable t) {
        super(msg, t);
    }
}
