// Stand-in for the host server's management API: a running deployment task.
package weblogic.management.runtime;

public interface DeploymentTaskRuntimeMBean extends weblogic.management.WebLogicMBean {
    boolean isRunning();

    int getState();

    void printLog(java.io.PrintWriter out);
}
