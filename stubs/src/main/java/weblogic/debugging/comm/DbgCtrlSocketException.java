// Stand-in for the debugger's transport layer: the other side closed the connection.
package weblogic.debugging.comm;

public class DbgCtrlSocketException extends SocketCommException {
    public DbgCtrlSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
