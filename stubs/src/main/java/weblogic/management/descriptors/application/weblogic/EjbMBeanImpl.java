// Stand-in for the host server's management API: EJB settings, kept in memory.
package weblogic.management.descriptors.application.weblogic;

public class EjbMBeanImpl implements weblogic.management.descriptors.application.weblogic.EjbMBean {
    private boolean fStartMdbsWithApplication;

    public boolean getStartMdbsWithApplication() {
        return fStartMdbsWithApplication;
    }

    public void setStartMdbsWithApplication(boolean start) {
        fStartMdbsWithApplication = start;
    }
}
