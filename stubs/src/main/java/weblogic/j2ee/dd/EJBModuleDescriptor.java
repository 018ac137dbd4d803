// Stand-in for the host server's management API: an EJB module entry of an application.xml, kept in memory.
package weblogic.j2ee.dd;

public class EJBModuleDescriptor implements weblogic.management.descriptors.application.EJBModuleMBean {
    private String fModuleURI;

    public String getModuleURI() {
        return fModuleURI;
    }

    public void setModuleURI(String uri) {
        fModuleURI = uri;
    }
}
