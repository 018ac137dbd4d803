// Stand-in for the host server's WebLogicMBean (weblogic.management).
package weblogic.management;

public interface WebLogicMBean {
}
