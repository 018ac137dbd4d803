// Stand-in for the host server's ApplicationLifecycleListener (weblogic.application).
package weblogic.application;

public class ApplicationLifecycleListener {
}
