// Stand-in for the host server's management API: the content of a weblogic-application.xml (EJB
// settings, security role assignments, application parameters, class-loader structure) read from
// the file's document; toXML writes them back into it.
package weblogic.j2ee.dd.xml;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.descriptors.application.weblogic.ApplicationParamMBean;
import weblogic.management.descriptors.application.weblogic.ApplicationParamMBeanImpl;
import weblogic.management.descriptors.application.weblogic.ClassloaderStructureMBean;
import weblogic.management.descriptors.application.weblogic.ClassloaderStructureMBeanImpl;
import weblogic.management.descriptors.application.weblogic.EjbMBean;
import weblogic.management.descriptors.application.weblogic.EjbMBeanImpl;
import weblogic.management.descriptors.application.weblogic.ModuleRefMBean;
import weblogic.management.descriptors.application.weblogic.ModuleRefMBeanImpl;
import weblogic.management.descriptors.application.weblogic.SecurityMBean;
import weblogic.management.descriptors.application.weblogic.SecurityMBeanImpl;
import weblogic.management.descriptors.application.weblogic.SecurityRoleAssignmentMBean;
import weblogic.management.descriptors.application.weblogic.SecurityRoleAssignmentMBeanImpl;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;

/**
 * The constructor reads ejb, security (with role assignments and principals), each
 * application-param and the nested classloader-structure. The identity map links each bean read to
 * its element. The setters and add and remove methods touch only fields. toXML removes the ejb,
 * security and application-param elements whose bean is no longer held, and rewrites the held ones
 * where they stand. elementOf creates elements for new or replacing beans and places them by
 * ORDER. Role assignments and the classloader structure are always rebuilt from the beans, so
 * their other children are lost.
 */
public class WeblogicApplicationDescriptor implements WeblogicApplicationMBean {
    private static final String[] ORDER = { "ejb", "xml", "jdbc-connection-pool", "security", "application-param",
                                            "classloader-structure", "listener", "startup", "shutdown" };

    private final Document fDocument;
    private ClassloaderStructureMBean fClassloaderStructure;
    private SecurityMBean fSecurity;
    private EjbMBean fEjb;
    private final List lParameters = new ArrayList();
    // each bean read from the file, with its element (kept for what the bean does not hold)
    private final Map fElements = new IdentityHashMap();

    WeblogicApplicationDescriptor(Document document) {
        fDocument = document;
        Element root = document.getDocumentElement();
        Element ejb = DDUtils.child(root, "ejb");
        if (ejb != null) {
            fEjb = new EjbMBeanImpl();
            fEjb.setStartMdbsWithApplication("true".equals(DDUtils.text(ejb, "start-mdbs-with-application")));
            fElements.put(fEjb, ejb);
        }
        Element security = DDUtils.child(root, "security");
        if (security != null) {
            fSecurity = new SecurityMBeanImpl();
            List assignments = DDUtils.children(security, "security-role-assignment");
            for (int i = 0; i < assignments.size(); i++) {
                Element assignment = (Element) assignments.get(i);
                SecurityRoleAssignmentMBean bean = new SecurityRoleAssignmentMBeanImpl();
                bean.setRoleName(DDUtils.text(assignment, "role-name"));
                List principals = DDUtils.children(assignment, "principal-name");
                for (int j = 0; j < principals.size(); j++) {
                    bean.addPrincipalName(((Element) principals.get(j)).getTextContent().trim());
                }
                fSecurity.addRoleAssignment(bean);
            }
            fElements.put(fSecurity, security);
        }
        List params = DDUtils.children(root, "application-param");
        for (int i = 0; i < params.size(); i++) {
            Element param = (Element) params.get(i);
            ApplicationParamMBean bean = new ApplicationParamMBeanImpl();
            bean.setParamName(DDUtils.text(param, "param-name"));
            bean.setParamValue(DDUtils.text(param, "param-value"));
            lParameters.add(bean);
            fElements.put(bean, param);
        }
        Element structure = DDUtils.child(root, "classloader-structure");
        if (structure != null) {
            fClassloaderStructure = readStructure(structure);
        }
    }

    private static ClassloaderStructureMBean readStructure(Element element) {
        ClassloaderStructureMBean structure = new ClassloaderStructureMBeanImpl();
        List refs = DDUtils.children(element, "module-ref");
        for (int i = 0; i < refs.size(); i++) {
            ModuleRefMBean ref = new ModuleRefMBeanImpl();
            ref.setModuleUri(DDUtils.text((Element) refs.get(i), "module-uri"));
            structure.addModuleRef(ref);
        }
        List nested = DDUtils.children(element, "classloader-structure");
        for (int i = 0; i < nested.size(); i++) {
            structure.addClassloaderStructure(readStructure((Element) nested.get(i)));
        }
        return structure;
    }

    private static Element writeStructure(Element root, ClassloaderStructureMBean structure) {
        Element element = DDUtils.newElement(root, "classloader-structure");
        ModuleRefMBean[] refs = structure.getModuleRefs();
        for (int i = 0; i < refs.length; i++) {
            Element ref = DDUtils.newElement(root, "module-ref");
            DDUtils.setText(ref, "module-uri", refs[i].getModuleUri());
            element.appendChild(ref);
        }
        ClassloaderStructureMBean[] nested = structure.getClassloaderStructures();
        for (int i = 0; i < nested.length; i++) {
            element.appendChild(writeStructure(root, nested[i]));
        }
        return element;
    }

    public ClassloaderStructureMBean getClassloaderStructure() {
        return fClassloaderStructure;
    }

    public void setClassloaderStructure(ClassloaderStructureMBean structure) {
        fClassloaderStructure = structure;
    }

    public SecurityMBean getSecurity() {
        return fSecurity;
    }

    public void setSecurity(SecurityMBean security) {
        fSecurity = security;
    }

    public EjbMBean getEjb() {
        return fEjb;
    }

    public void setEjb(EjbMBean ejb) {
        fEjb = ejb;
    }

    public ApplicationParamMBean[] getParameters() {
        return (ApplicationParamMBean[]) lParameters.toArray(new ApplicationParamMBean[lParameters.size()]);
    }

    public void addParameter(ApplicationParamMBean param) {
        lParameters.add(param);
    }

    public void removeParameter(ApplicationParamMBean param) {
        lParameters.remove(param);
    }

    /** The element read for the bean (where it stands), or a new one placed where the descriptor's order puts it. */
    private Element elementOf(Object bean, String name) {
        Element root = fDocument.getDocumentElement();
        Element element = (Element) fElements.get(bean);
        if (element == null) {
            element = DDUtils.newElement(root, name);
            fElements.put(bean, element);
        }
        if (element.getParentNode() != root) {
            DDUtils.insertInOrder(root, element, ORDER);
        }
        return element;
    }

    public String toXML(int indent) {
        Element root = fDocument.getDocumentElement();
        // the elements of beans no longer held go; the others stay where they stand
        List kept = new ArrayList(lParameters);
        kept.add(fEjb);
        kept.add(fSecurity);
        String[] names = { "ejb", "security", "application-param" };
        for (int i = 0; i < names.length; i++) {
            List found = DDUtils.children(root, names[i]);
            for (int j = 0; j < found.size(); j++) {
                boolean held = false;
                for (int k = 0; k < kept.size(); k++) {
                    held = held || fElements.get(kept.get(k)) == found.get(j);
                }
                if (!held) {
                    root.removeChild((Element) found.get(j));
                }
            }
        }
        DDUtils.removeAll(root, "classloader-structure");
        if (fEjb != null) {
            Element ejb = elementOf(fEjb, "ejb");
            DDUtils.setText(ejb, "start-mdbs-with-application", String.valueOf(fEjb.getStartMdbsWithApplication()));
        }
        if (fSecurity != null) {
            Element security = elementOf(fSecurity, "security");
            DDUtils.removeAll(security, "security-role-assignment");
            SecurityRoleAssignmentMBean[] assignments = fSecurity.getRoleAssignments();
            for (int i = 0; i < assignments.length; i++) {
                Element assignment = DDUtils.newElement(root, "security-role-assignment");
                DDUtils.setText(assignment, "role-name", assignments[i].getRoleName());
                String[] principals = assignments[i].getPrincipalNames();
                for (int j = 0; j < principals.length; j++) {
                    Element principal = DDUtils.newElement(root, "principal-name");
                    principal.setTextContent(principals[j]);
                    assignment.appendChild(principal);
                }
                security.appendChild(assignment);
            }
        }
        for (int i = 0; i < lParameters.size(); i++) {
            ApplicationParamMBean param = (ApplicationParamMBean) lParameters.get(i);
            Element element = elementOf(param, "application-param");
            DDUtils.setText(element, "param-name", param.getParamName());
            DDUtils.setText(element, "param-value", param.getParamValue());
        }
        if (fClassloaderStructure != null) {
            DDUtils.insertInOrder(root, writeStructure(root, fClassloaderStructure), ORDER);
        }
        return DDUtils.write(fDocument, indent);
    }
}
