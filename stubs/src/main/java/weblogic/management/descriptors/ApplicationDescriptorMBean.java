// Stand-in for the host server's management API: the descriptors of an application (application.xml and weblogic-application.xml).
package weblogic.management.descriptors;

public interface ApplicationDescriptorMBean {
    weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean getJ2EEApplicationDescriptor();

    weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean getWeblogicApplicationDescriptor();
}
