// Stand-in for the host server's management API: a failed deployment.
package weblogic.management;

public class DeploymentException extends Exception {
    public DeploymentException() {
    }

    public DeploymentException(String msg) {
        super(msg);
    }

    public DeploymentException(String msg, Throwable t) {
        super(msg, t);
    }
}
