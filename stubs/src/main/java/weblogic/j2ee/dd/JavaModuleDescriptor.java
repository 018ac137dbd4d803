// Stand-in for the host server's management API: a Java module entry of an application.xml, kept in memory.
package weblogic.j2ee.dd;

public class JavaModuleDescriptor implements weblogic.management.descriptors.application.JavaModuleMBean {
    private String fModuleURI;

    public String getModuleURI() {
        return fModuleURI;
    }

    public void setModuleURI(String uri) {
        fModuleURI = uri;
    }
}
