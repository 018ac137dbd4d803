// Stand-in for the host server's management API: security settings, kept in memory.
package weblogic.management.descriptors.application.weblogic;

public class SecurityMBeanImpl implements weblogic.management.descriptors.application.weblogic.SecurityMBean {
    private final java.util.List lRoleAssignments = new java.util.ArrayList();

    public SecurityRoleAssignmentMBean[] getRoleAssignments() {
        return (SecurityRoleAssignmentMBean[]) lRoleAssignments.toArray(new SecurityRoleAssignmentMBean[lRoleAssignments.size()]);
    }

    public void addRoleAssignment(SecurityRoleAssignmentMBean a) {
        lRoleAssignments.add(a);
    }

    public void removeRoleAssignment(SecurityRoleAssignmentMBean a) {
        lRoleAssignments.remove(a);
    }
}
