// Stand-in for the host server's JWS control API: a failure to schedule or cancel a timed event.
// Unchecked: TimerControlImpl throws it from methods that declare no exceptions.
package weblogic.jws.control;

public class SchedulerException extends RuntimeException {
    public SchedulerException(String msg) {
        super(msg);
    }

    public SchedulerException(String msg, Throwable t) {
        super(msg, t);
    }
}
