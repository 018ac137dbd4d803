// Stand-in for the host server's management API: an EJB module of an application.xml.
package weblogic.management.descriptors.application;

public interface EJBModuleMBean extends ModuleMBean {
}
