// Stand-in for the host server's management API: a session bean of an ejb-jar.xml.
package weblogic.management.descriptors.ejb11;

public interface SessionMBean {
    String getEJBName();

    String getDisplayName();

    String getHome();

    String getRemote();

    String getLocalHome();

    String getLocal();

    String getEJBClass();

    String getSessionType();
}
