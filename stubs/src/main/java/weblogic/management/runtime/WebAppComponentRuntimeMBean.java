// Stand-in for the host server's management API: the running state of a web application module.
package weblogic.management.runtime;

public interface WebAppComponentRuntimeMBean extends weblogic.management.WebLogicMBean {
    String getContextRoot();

    String getComponentName();
}
