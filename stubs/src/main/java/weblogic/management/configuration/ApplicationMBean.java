// Stand-in for the host server's management API: a deployed application: its name, folder and modules.
package weblogic.management.configuration;

public interface ApplicationMBean extends weblogic.management.WebLogicMBean {
    String getPath();

    String getFullPath();

    String getStagingMode();

    ComponentMBean[] getComponents();
}
