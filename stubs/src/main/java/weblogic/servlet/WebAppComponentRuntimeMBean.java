// Stand-in for the host server's WebAppComponentRuntimeMBean (weblogic.servlet).
package weblogic.servlet;

public interface WebAppComponentRuntimeMBean {
}
