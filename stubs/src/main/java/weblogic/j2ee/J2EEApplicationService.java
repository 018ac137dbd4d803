// Stand-in for the host server's application service: it keeps the registered application
// life-cycle listeners and the temporary folder of deployed applications.
package weblogic.j2ee;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import weblogic.application.ApplicationLifecycleListener;

public class J2EEApplicationService {
    private static final J2EEApplicationService INSTANCE = new J2EEApplicationService();
    private static final List LISTENERS = new ArrayList();

    public static J2EEApplicationService getJ2EEApplicationService() {
        return INSTANCE;
    }

    public static void addApplicationLifecycleListener(ApplicationLifecycleListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public static List getApplicationLifecycleListeners() {
        synchronized (LISTENERS) {
            return new ArrayList(LISTENERS);
        }
    }

    public File getTempDir() throws java.io.IOException {
        File f = new File(System.getProperty("java.io.tmpdir"), "wlw-apps");
        f.mkdirs();
        return f;
    }
}
