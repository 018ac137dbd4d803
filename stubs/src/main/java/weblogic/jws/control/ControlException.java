// Stand-in for the host server's JWS control API: a failure inside a control, unchecked.
package weblogic.jws.control;

public class ControlException extends com.bea.control.ControlException {
    public ControlException(String msg) {
        super(msg);
    }

    public ControlException(String msg, Throwable t) {
        super(msg, t);
    }
}
