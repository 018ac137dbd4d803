// Stand-in for the host server's management API: a module reference of a class-loader structure.
package weblogic.management.descriptors.application.weblogic;

public interface ModuleRefMBean {
    String getModuleUri();

    void setModuleUri(String uri);
}
