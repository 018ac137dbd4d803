// Stand-in for the host server's management API: the security settings of a weblogic-application.xml.
package weblogic.management.descriptors.application.weblogic;

public interface SecurityMBean {
    SecurityRoleAssignmentMBean[] getRoleAssignments();

    void addRoleAssignment(SecurityRoleAssignmentMBean a);

    void removeRoleAssignment(SecurityRoleAssignmentMBean a);
}
