// Stand-in for the host server's web-service stack: a configuration the stack cannot use.
package weblogic.webservice.server;

public class ConfigException extends java.lang.Exception {
    public ConfigException() {
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
