// Stand-in for the host server's management API: the content of a weblogic-application.xml.
package weblogic.management.descriptors.application.weblogic;

public interface WeblogicApplicationMBean {
    ClassloaderStructureMBean getClassloaderStructure();

    void setClassloaderStructure(ClassloaderStructureMBean s);

    SecurityMBean getSecurity();

    void setSecurity(SecurityMBean s);

    EjbMBean getEjb();

    void setEjb(EjbMBean e);

    ApplicationParamMBean[] getParameters();

    void addParameter(ApplicationParamMBean p);

    void removeParameter(ApplicationParamMBean p);

    String toXML(int indent);
}
