// Stand-in for the host server's management API: a failure of a management operation.
package weblogic.management;

public class ManagementException extends Exception {
    public ManagementException() {
    }

    public ManagementException(String msg) {
        super(msg);
    }

    public ManagementException(String msg, Throwable t) {
        super(msg, t);
    }

    /** The innermost cause of a chain of management exceptions. */
    public static Throwable unWrapExceptions(ManagementException e) {
        Throwable t = e;
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }
}
