// Stand-in for the host server's management API: a web application module.
package weblogic.management.configuration;

public interface WebAppComponentMBean extends ComponentMBean {
    weblogic.management.runtime.WebAppComponentRuntimeMBean getWebAppComponentRuntime();
}
