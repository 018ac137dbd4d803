// Stand-in for the host server's management API: the EJB settings of a weblogic-application.xml.
package weblogic.management.descriptors.application.weblogic;

public interface EjbMBean {
    boolean getStartMdbsWithApplication();

    void setStartMdbsWithApplication(boolean start);
}
