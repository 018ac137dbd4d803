// Stand-in for the host server's WebAppComponentRuntimeMBean (weblogic.management.runtime).
package weblogic.management.runtime;

public interface WebAppComponentRuntimeMBean {
}
