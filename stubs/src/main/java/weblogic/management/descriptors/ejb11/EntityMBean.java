// Stand-in for the host server's management API: an entity bean of an ejb-jar.xml.
package weblogic.management.descriptors.ejb11;

public interface EntityMBean {
    String getEJBName();

    String getDisplayName();

    String getHome();

    String getRemote();

    String getLocalHome();

    String getLocal();

    String getEJBClass();
}
