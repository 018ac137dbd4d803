// Stand-in for the host server's management API: EntityMBean (weblogic.management.descriptors.ejb20).
package weblogic.management.descriptors.ejb20;

public interface EntityMBean extends weblogic.management.descriptors.ejb11.EntityMBean {
}
