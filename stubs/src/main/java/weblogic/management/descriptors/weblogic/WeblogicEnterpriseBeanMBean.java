// Stand-in for the host server's management API: a bean of a weblogic-ejb-jar.xml.
package weblogic.management.descriptors.weblogic;

public interface WeblogicEnterpriseBeanMBean {
    String getEJBName();

    String getJNDIName();
}
