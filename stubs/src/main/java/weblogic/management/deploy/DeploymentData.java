// Stand-in for the host server's management API: the targets (servers) and their modules of a
// deployment.
package weblogic.management.deploy;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeploymentData implements Serializable {
    private final Map targets = new LinkedHashMap();

    public void addTarget(String target, String[] modules) {
        targets.put(target, modules);
    }

    public Map getTargets() {
        return targets;
    }
}
