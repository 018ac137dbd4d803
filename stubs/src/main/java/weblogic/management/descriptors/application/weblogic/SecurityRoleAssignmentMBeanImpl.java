// Stand-in for the host server's management API: a role assignment, kept in memory.
package weblogic.management.descriptors.application.weblogic;

public class SecurityRoleAssignmentMBeanImpl implements weblogic.management.descriptors.application.weblogic.SecurityRoleAssignmentMBean {
    private String fRoleName;
    private final java.util.List lPrincipalNames = new java.util.ArrayList();

    public String getRoleName() {
        return fRoleName;
    }

    public void setRoleName(String name) {
        fRoleName = name;
    }

    public String[] getPrincipalNames() {
        return (String[]) lPrincipalNames.toArray(new String[lPrincipalNames.size()]);
    }

    public void addPrincipalName(String name) {
        lPrincipalNames.add(name);
    }

    public void removePrincipalName(String name) {
        lPrincipalNames.remove(name);
    }
}
