// Stand-in for the host server's ApplicationLifecycleEvent (weblogic.application).
package weblogic.application;

public class ApplicationLifecycleEvent {
}
