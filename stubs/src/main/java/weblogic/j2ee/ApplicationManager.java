// Stand-in for the host server's registry of deployed applications' containers.
package weblogic.j2ee;

import java.util.HashMap;
import java.util.Map;

import weblogic.management.ApplicationContainer;
import weblogic.utils.classloaders.Annotation;

public class ApplicationManager {
    private static final Map CONTAINERS = new HashMap();

    public static synchronized void addApplicationContainer(String appName, ApplicationContainer container) {
        CONTAINERS.put(appName, container);
    }

    /** The container of the application the annotation names, or null if none is registered. */
    public static synchronized ApplicationContainer getApplicationContainer(Annotation annotation) {
        return (ApplicationContainer) CONTAINERS.get(annotation.getApplicationName());
    }
}
