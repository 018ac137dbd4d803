// Stand-in for the host server's management API: a deployed module of an application.
package weblogic.management.configuration;

public interface ComponentMBean extends weblogic.management.WebLogicMBean {
    String getURI();

    ApplicationMBean getApplication();
}
