// Stand-in for the host server's management API: the content of an application.xml (its modules and
// security roles) read from the file's document; toXML writes them back into it.
package weblogic.j2ee.dd.xml;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.JavaModuleDescriptor;
import weblogic.j2ee.dd.RoleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.management.descriptors.application.EJBModuleMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.JavaModuleMBean;
import weblogic.management.descriptors.application.ModuleMBean;
import weblogic.management.descriptors.application.SecurityRoleMBean;
import weblogic.management.descriptors.application.WebModuleMBean;

/**
 * The constructor turns each module into a bean by its first child element; an empty module is
 * skipped. Each security role becomes a RoleDescriptor. The setters and the add and remove methods
 * change only the lists. toXML removes every module and security-role element and rebuilds them
 * from the lists, in ORDER. A bean read from the file reuses its element, matched by identity, so
 * children the bean does not hold survive. A new or equal-but-distinct bean gets a fresh element.
 * Roles are always rebuilt from only the description and role name.
 */
public class J2EEApplicationDescriptor implements J2EEApplicationDescriptorMBean {
    private static final String[] ORDER = { "icon", "display-name", "description", "module", "security-role" };

    private final Document fDocument;
    private final List lModules = new ArrayList();
    private final List lSecurityRoles = new ArrayList();
    // each module read from the file, with its <module> element (kept for what the bean does not hold, e.g. alt-dd)
    private final Map fModuleElements = new IdentityHashMap();

    /** A module of another kind (connector), kept as read. */
    private static class OtherModule implements ModuleMBean {
        private final String fKind;
        private String fModuleURI;

        OtherModule(String kind) {
            fKind = kind;
        }

        public String getModuleURI() {
            return fModuleURI;
        }

        public void setModuleURI(String uri) {
            fModuleURI = uri;
        }
    }

    J2EEApplicationDescriptor(Document document) {
        fDocument = document;
        Element root = document.getDocumentElement();
        List modules = DDUtils.children(root, "module");
        for (int i = 0; i < modules.size(); i++) {
            Element module = (Element) modules.get(i);
            ModuleMBean bean;
            Element web = DDUtils.child(module, "web");
            if (web != null) {
                WebModuleDescriptor webModule = new WebModuleDescriptor();
                webModule.setModuleURI(DDUtils.text(web, "web-uri"));
                webModule.setContextRoot(DDUtils.text(web, "context-root"));
                bean = webModule;
            } else {
                Element kind = DDUtils.firstElement(module);
                if (kind == null) {
                    continue;
                }
                if ("ejb".equals(kind.getLocalName())) {
                    bean = new EJBModuleDescriptor();
                } else if ("java".equals(kind.getLocalName())) {
                    bean = new JavaModuleDescriptor();
                } else {
                    bean = new OtherModule(kind.getLocalName());
                }
                bean.setModuleURI(kind.getTextContent().trim());
            }
            lModules.add(bean);
            fModuleElements.put(bean, module);
        }
        List roles = DDUtils.children(root, "security-role");
        for (int i = 0; i < roles.size(); i++) {
            Element role = (Element) roles.get(i);
            lSecurityRoles.add(new RoleDescriptor(DDUtils.text(role, "description"), DDUtils.text(role, "role-name")));
        }
    }

    public ModuleMBean[] getModules() {
        return (ModuleMBean[]) lModules.toArray(new ModuleMBean[lModules.size()]);
    }

    public void setModules(ModuleMBean[] modules) {
        lModules.clear();
        for (int i = 0; i < modules.length; i++) {
            lModules.add(modules[i]);
        }
    }

    public SecurityRoleMBean[] getSecurityRoles() {
        return (SecurityRoleMBean[]) lSecurityRoles.toArray(new SecurityRoleMBean[lSecurityRoles.size()]);
    }

    public void setSecurityRoles(SecurityRoleMBean[] roles) {
        lSecurityRoles.clear();
        for (int i = 0; i < roles.length; i++) {
            lSecurityRoles.add(roles[i]);
        }
    }

    public void addSecurityRole(SecurityRoleMBean role) {
        lSecurityRoles.add(role);
    }

    public void removeSecurityRole(SecurityRoleMBean role) {
        lSecurityRoles.remove(role);
    }

    private List modulesOf(Class kind) {
        List result = new ArrayList();
        for (int i = 0; i < lModules.size(); i++) {
            if (kind.isInstance(lModules.get(i))) {
                result.add(lModules.get(i));
            }
        }
        return result;
    }

    public WebModuleMBean[] getWebModules() {
        List found = modulesOf(WebModuleMBean.class);
        return (WebModuleMBean[]) found.toArray(new WebModuleMBean[found.size()]);
    }

    public EJBModuleMBean[] getEJBModules() {
        List found = modulesOf(EJBModuleMBean.class);
        return (EJBModuleMBean[]) found.toArray(new EJBModuleMBean[found.size()]);
    }

    public JavaModuleMBean[] getJavaModules() {
        List found = modulesOf(JavaModuleMBean.class);
        return (JavaModuleMBean[]) found.toArray(new JavaModuleMBean[found.size()]);
    }

    public void addWebModule(WebModuleMBean module) {
        lModules.add(module);
    }

    public void removeWebModule(WebModuleMBean module) {
        lModules.remove(module);
    }

    public void addEJBModule(EJBModuleMBean module) {
        lModules.add(module);
    }

    public void removeEJBModule(EJBModuleMBean module) {
        lModules.remove(module);
    }

    public void addJavaModule(JavaModuleMBean module) {
        lModules.add(module);
    }

    public void removeJavaModule(JavaModuleMBean module) {
        lModules.remove(module);
    }

    public String toXML(int indent) {
        Element root = fDocument.getDocumentElement();
        DDUtils.removeAll(root, "module");
        DDUtils.removeAll(root, "security-role");
        for (int i = 0; i < lModules.size(); i++) {
            ModuleMBean bean = (ModuleMBean) lModules.get(i);
            Element module = (Element) fModuleElements.get(bean);
            if (module == null) {
                module = DDUtils.newElement(root, "module");
                fModuleElements.put(bean, module);
            }
            String kind = bean instanceof OtherModule ? ((OtherModule) bean).fKind
                : bean instanceof WebModuleMBean ? "web" : bean instanceof EJBModuleMBean ? "ejb" : "java";
            Element uri = DDUtils.child(module, kind);
            if (uri == null) {
                uri = DDUtils.newElement(root, kind);
                module.insertBefore(uri, module.getFirstChild());
            }
            if (bean instanceof WebModuleMBean) {
                DDUtils.setText(uri, "web-uri", bean.getModuleURI());
                if (((WebModuleMBean) bean).getContextRoot() != null) {
                    DDUtils.setText(uri, "context-root", ((WebModuleMBean) bean).getContextRoot());
                }
            } else {
                uri.setTextContent(bean.getModuleURI());
            }
            DDUtils.insertInOrder(root, module, ORDER);
        }
        for (int i = 0; i < lSecurityRoles.size(); i++) {
            SecurityRoleMBean bean = (SecurityRoleMBean) lSecurityRoles.get(i);
            Element role = DDUtils.newElement(root, "security-role");
            if (bean.getDescription() != null) {
                DDUtils.setText(role, "description", bean.getDescription());
            }
            DDUtils.setText(role, "role-name", bean.getName());
            DDUtils.insertInOrder(root, role, ORDER);
        }
        return DDUtils.write(fDocument, indent);
    }
}
