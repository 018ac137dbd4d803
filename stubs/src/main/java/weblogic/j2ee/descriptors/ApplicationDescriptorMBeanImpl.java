// Stand-in for the host server's management API: the descriptors of an application, kept in memory (set by the descriptor loader).
package weblogic.j2ee.descriptors;

/**
 * Holds both descriptors as set; each stays null until the loader finds its file.
 */
public class ApplicationDescriptorMBeanImpl implements weblogic.management.descriptors.ApplicationDescriptorMBean {
    private weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean fJ2EEApplicationDescriptor;
    private weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean fWeblogicApplicationDescriptor;

    public weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean getJ2EEApplicationDescriptor() {
        return fJ2EEApplicationDescriptor;
    }

    public void setJ2EEApplicationDescriptor(weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean descriptor) {
        fJ2EEApplicationDescriptor = descriptor;
    }

    public weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean getWeblogicApplicationDescriptor() {
        return fWeblogicApplicationDescriptor;
    }

    public void setWeblogicApplicationDescriptor(weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean descriptor) {
        fWeblogicApplicationDescriptor = descriptor;
    }
}
