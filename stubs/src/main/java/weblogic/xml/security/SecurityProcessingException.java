// Stand-in for the host server's WS-Security library: a message could not be secured.
package weblogic.xml.security;

public class SecurityProcessingException extends java.lang.Exception {
    public SecurityProcessingException() {
    }

    public SecurityProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
