// Stand-in for the host server's management API: a parameter of a weblogic-application.xml.
package weblogic.management.descriptors.application.weblogic;

public interface ApplicationParamMBean {
    String getParamName();

    void setParamName(String name);

    String getParamValue();

    void setParamValue(String value);
}
