// Stand-in for the host server's management API: finds the domain's deployer. The host's
// deployer (which redeploys applications into the running server) is not here: there is none.
package weblogic.management.deploy;

import weblogic.management.runtime.DeployerRuntimeMBean;

public class DeployerRuntime {
    public static DeployerRuntimeMBean getDeployerRuntime() {
        return null;
    }

    public static DeployerRuntimeMBean getDeployerRuntime(String user, String password, String adminUrl) {
        return null;
    }
}
