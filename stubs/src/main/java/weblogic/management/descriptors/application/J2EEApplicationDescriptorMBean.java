// Stand-in for the host server's management API: the content of an application.xml.
package weblogic.management.descriptors.application;

public interface J2EEApplicationDescriptorMBean {
    ModuleMBean[] getModules();

    void setModules(ModuleMBean[] modules);

    SecurityRoleMBean[] getSecurityRoles();

    void setSecurityRoles(SecurityRoleMBean[] roles);

    void addSecurityRole(SecurityRoleMBean role);

    void removeSecurityRole(SecurityRoleMBean role);

    WebModuleMBean[] getWebModules();

    EJBModuleMBean[] getEJBModules();

    JavaModuleMBean[] getJavaModules();

    void addWebModule(WebModuleMBean m);

    void removeWebModule(WebModuleMBean m);

    void addEJBModule(EJBModuleMBean m);

    void removeEJBModule(EJBModuleMBean m);

    void addJavaModule(JavaModuleMBean m);

    void removeJavaModule(JavaModuleMBean m);

    String toXML(int indent);
}
