// Stand-in for the host server's management API: a Java module of an application.xml.
package weblogic.management.descriptors.application;

public interface JavaModuleMBean extends ModuleMBean {
}
