// Stand-in for the host server's management API: an unexpected failure inside the management service.
package weblogic.management;

public class ManagementError extends Error {
    public ManagementError(String msg) {
        super(msg);
    }

    public ManagementError(String msg, Throwable t) {
        super(msg, t);
    }
}
