// Stand-in for the host server's deployment-descriptor loader. The host's reader of
// application.xml and weblogic-application.xml is not here: the descriptor bean comes back as it
// was given, without content (its callers report the missing content).
package weblogic.j2ee.dd.xml;

import weblogic.utils.jars.VirtualJarFile;

public class DDUtils {
    public static Object loadDeploymentDescriptor(Object descriptor, VirtualJarFile jar, Object altDD, Object config) {
        return descriptor;
    }
}
