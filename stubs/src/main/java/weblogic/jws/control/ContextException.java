// Stand-in for the host server's JWS control API: a context operation that failed (e.g. on a finished conversation).
package weblogic.jws.control;

public class ContextException extends RuntimeException {
    public ContextException(String msg) {
        super(msg);
    }

    public ContextException(String msg, Throwable t) {
        super(msg, t);
    }
}
