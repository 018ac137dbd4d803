// Stand-in for the host server's management API: the beans of an ejb-jar.xml.
package weblogic.management.descriptors.ejb11;

public interface EnterpriseBeansMBean {
    SessionMBean[] getSessions();

    EntityMBean[] getEntities();
}
