// Stand-in for the host server's application access: the application the current work belongs to.
// Here one application runs; its id is the setting weblogic.application.id (no setting, no
// current application).
package weblogic.application;

public class ApplicationAccess {
    private static final ApplicationAccess ACCESS = new ApplicationAccess();

    public static ApplicationAccess getApplicationAccess() {
        return ACCESS;
    }

    public ApplicationContextInternal getCurrentApplicationContext() {
        final String id = System.getProperty("weblogic.application.id");
        if (id == null || id.length() == 0) {
            return null;
        }
        return new ApplicationContextInternal() {
            public String getApplicationId() {
                return id;
            }

            public String getApplicationName() {
                return weblogic.application.utils.ApplicationVersionUtils.getApplicationName(id);
            }
        };
    }
}
