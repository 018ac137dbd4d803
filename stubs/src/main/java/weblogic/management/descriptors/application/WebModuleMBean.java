// Stand-in for the host server's management API: a web module of an application.xml.
package weblogic.management.descriptors.application;

public interface WebModuleMBean extends ModuleMBean {
    String getContextRoot();

    void setContextRoot(String contextRoot);
}
