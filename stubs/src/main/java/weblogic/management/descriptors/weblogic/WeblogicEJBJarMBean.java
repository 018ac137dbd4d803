// Stand-in for the host server's management API: a weblogic-ejb-jar.xml.
package weblogic.management.descriptors.weblogic;

public interface WeblogicEJBJarMBean {
    WeblogicEnterpriseBeanMBean[] getWeblogicEnterpriseBeans();
}
