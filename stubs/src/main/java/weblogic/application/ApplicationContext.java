// Stand-in for the host server's context of a deployed application.
package weblogic.application;

public interface ApplicationContext {
    String getApplicationName();
}
