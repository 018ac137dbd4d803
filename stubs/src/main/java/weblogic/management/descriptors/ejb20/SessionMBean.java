// Stand-in for the host server's management API: SessionMBean (weblogic.management.descriptors.ejb20).
package weblogic.management.descriptors.ejb20;

public interface SessionMBean extends weblogic.management.descriptors.ejb11.SessionMBean {
}
