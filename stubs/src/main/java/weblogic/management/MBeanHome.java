// Stand-in for the host server's MBeanHome (weblogic.management).
package weblogic.management;

public interface MBeanHome {
}
