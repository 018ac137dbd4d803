// Stand-in for the debugger's transport layer: a socket that could not be opened or used.
package weblogic.debugging.comm;

public class SocketCommException extends TransportException {
    public SocketCommException(String message, Throwable cause) {
        super(message, cause);
    }
}
