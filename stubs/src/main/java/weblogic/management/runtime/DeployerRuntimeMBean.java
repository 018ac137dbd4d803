// Stand-in for the host server's management API: the deployer of the domain.
package weblogic.management.runtime;

public interface DeployerRuntimeMBean extends weblogic.management.WebLogicMBean {
    DeploymentTaskRuntimeMBean activate(String source, String name, String stagingMode, weblogic.management.deploy.DeploymentData data, String id);

    DeploymentTaskRuntimeMBean redeploy(String name, weblogic.management.deploy.DeploymentData data, String id);

    DeploymentTaskRuntimeMBean remove(String name, weblogic.management.deploy.DeploymentData data, String id);
}
