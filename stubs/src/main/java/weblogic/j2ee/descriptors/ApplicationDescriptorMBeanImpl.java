// Stand-in for the host server's management API: the descriptors of an application, kept in memory (set by the descriptor loader).
package weblogic.j2ee.descriptors;

public class ApplicationDescriptorMBeanImpl implements weblogic.management.descriptors.ApplicationDescriptorMBean {
    private weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean fJ2EEApplicationDescriptor;
    private weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean fWeblogicApplicationDescriptor;

    public weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean getJ2EEApplicationDescriptor() {
        return fJ2EEApplicationDescriptor;
    }

    public weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean getWeblogicApplicationDescriptor() {
        return fWeblogicApplicationDescriptor;
    }
}
