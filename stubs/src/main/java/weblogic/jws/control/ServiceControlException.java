// Stand-in for the host server's JWS control API: the older name of the failure of a service
// control call.
package weblogic.jws.control;

public class ServiceControlException extends ControlException {
    public ServiceControlException(String msg) {
        super(msg);
    }

    public ServiceControlException(String msg, Throwable t) {
        super(msg, t);
    }
}
