// Stand-in for the host server's management API: a security role of an application.xml, kept in memory.
package weblogic.j2ee.dd;

public class RoleDescriptor implements weblogic.management.descriptors.application.SecurityRoleMBean {
    private String fName;
    private String fDescription;

    public RoleDescriptor(String description, String name) {
        fDescription = description;
        fName = name;
    }

    public String getName() {
        return fName;
    }

    public String getDescription() {
        return fDescription;
    }

    public void setDescription(String description) {
        fDescription = description;
    }
}
