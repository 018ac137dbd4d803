// Stand-in for the host server's management API: a role assignment of a weblogic-application.xml.
package weblogic.management.descriptors.application.weblogic;

public interface SecurityRoleAssignmentMBean {
    String getRoleName();

    void setRoleName(String name);

    String[] getPrincipalNames();

    void addPrincipalName(String name);

    void removePrincipalName(String name);
}
