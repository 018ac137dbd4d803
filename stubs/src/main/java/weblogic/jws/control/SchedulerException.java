// Stand-in for the host server's JWS control API: a failure to schedule or cancel a timed event.
package weblogic.jws.control;

public class SchedulerException extends Exception {
    public SchedulerException(String msg) {
        super(msg);
    }

    public SchedulerException(String msg, Throwable t) {
        super(msg, t);
    }
}
