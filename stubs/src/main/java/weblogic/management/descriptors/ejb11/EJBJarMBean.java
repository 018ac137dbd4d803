// Stand-in for the host server's management API: an ejb-jar.xml.
package weblogic.management.descriptors.ejb11;

public interface EJBJarMBean {
    EnterpriseBeansMBean getEnterpriseBeans();
}
