// Stand-in for the host server's management API: a module of an application.xml.
package weblogic.management.descriptors.application;

public interface ModuleMBean {
    String getModuleURI();

    void setModuleURI(String uri);
}
