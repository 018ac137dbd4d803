// Stand-in for the host server's management API: the descriptors of an EJB module.
package weblogic.management.descriptors.toplevel;

public interface EJBDescriptorMBean {
    weblogic.management.descriptors.ejb11.EJBJarMBean getEJBJarMBean();

    weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean getWeblogicEJBJarMBean();
}
