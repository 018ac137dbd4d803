// Stand-in for the host server's management API: a module reference, kept in memory.
package weblogic.management.descriptors.application.weblogic;

public class ModuleRefMBeanImpl implements weblogic.management.descriptors.application.weblogic.ModuleRefMBean {
    private String fModuleUri;

    public String getModuleUri() {
        return fModuleUri;
    }

    public void setModuleUri(String uri) {
        fModuleUri = uri;
    }
}
