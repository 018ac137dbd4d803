// Stand-in for the host server's listener of application life-cycle events: every event does
// nothing unless a subclass overrides it.
package weblogic.application;

public abstract class ApplicationLifecycleListener {
    public void preStart(ApplicationLifecycleEvent evt) {
    }

    public void postStart(ApplicationLifecycleEvent evt) {
    }

    public void preStop(ApplicationLifecycleEvent evt) {
    }

    public void postStop(ApplicationLifecycleEvent evt) {
    }
}
