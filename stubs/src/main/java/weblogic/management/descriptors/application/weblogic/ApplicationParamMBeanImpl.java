// Stand-in for the host server's management API: a parameter of a weblogic-application.xml, kept in memory.
package weblogic.management.descriptors.application.weblogic;

public class ApplicationParamMBeanImpl implements weblogic.management.descriptors.application.weblogic.ApplicationParamMBean {
    private String fParamName;
    private String fParamValue;

    public String getParamName() {
        return fParamName;
    }

    public void setParamName(String name) {
        fParamName = name;
    }

    public String getParamValue() {
        return fParamValue;
    }

    public void setParamValue(String value) {
        fParamValue = value;
    }
}
