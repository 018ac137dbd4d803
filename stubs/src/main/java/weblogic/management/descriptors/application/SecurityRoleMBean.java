// Stand-in for the host server's management API: a security role of an application.xml.
package weblogic.management.descriptors.application;

public interface SecurityRoleMBean {
    String getName();

    String getDescription();

    void setDescription(String description);
}
