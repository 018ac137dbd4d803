// Stand-in for the host server's management API: a web module entry of an application.xml, kept in memory.
package weblogic.j2ee.dd;

public class WebModuleDescriptor implements weblogic.management.descriptors.application.WebModuleMBean {
    private String fContextRoot;
    private String fModuleURI;

    public String getContextRoot() {
        return fContextRoot;
    }

    public void setContextRoot(String contextRoot) {
        fContextRoot = contextRoot;
    }

    public String getModuleURI() {
        return fModuleURI;
    }

    public void setModuleURI(String uri) {
        fModuleURI = uri;
    }
}
