// Stand-in for the debugger's transport layer (weblogic.debugging.comm, not in the tree): a failed send or
// receive of debug packets.
package weblogic.debugging.comm;

public class TransportException extends Exception {
    public TransportException(String message) {
        super(message);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
