// Stand-in for the host server's ManagementException (weblogic.management).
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
}
