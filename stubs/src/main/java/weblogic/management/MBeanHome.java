// Stand-in for the host server's management API: the home of the MBeans of a domain.
package weblogic.management;

import java.util.Set;

public interface MBeanHome {
    String ADMIN_JNDI_NAME = "weblogic.management.adminhome";

    Set getMBeansByType(String type);

    Set getMBeansByType(String type, String domain);

    WebLogicMBean getMBean(String name, String type, String domain);

    WebLogicMBean getConfigurationMBean(String name, String type);

    WebLogicMBean getAdminMBean(String name, String type, String domain);

    WebLogicMBean getActiveDomain();
}
