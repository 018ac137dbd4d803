// Stand-in for the host server's application life-cycle event.
package weblogic.application;

public class ApplicationLifecycleEvent {
    private final ApplicationContext context;

    public ApplicationLifecycleEvent(ApplicationContext context) {
        this.context = context;
    }

    public ApplicationContext getApplicationContext() {
        return context;
    }
}
