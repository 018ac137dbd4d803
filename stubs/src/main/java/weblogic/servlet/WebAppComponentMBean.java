// Stand-in for the host server's WebAppComponentMBean (weblogic.servlet).
package weblogic.servlet;

public interface WebAppComponentMBean {
}
