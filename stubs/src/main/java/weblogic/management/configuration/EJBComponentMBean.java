// Stand-in for the host server's management API: an EJB module of an application.
package weblogic.management.configuration;

public interface EJBComponentMBean extends ComponentMBean {
    weblogic.management.descriptors.toplevel.EJBDescriptorMBean findOrCreateEJBDescriptor();
}
