// Stand-in for the host server's context of a deployed application, with its id (the name, and
// for a versioned application "#" and the version).
package weblogic.application;

public interface ApplicationContextInternal extends ApplicationContext {
    String getApplicationId();
}
