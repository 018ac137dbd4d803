// Stand-in for the host server's management API: the base of its configuration and runtime MBeans.
package weblogic.management;

public interface WebLogicMBean {
    String getName();

    WebLogicObjectName getObjectName();
}
