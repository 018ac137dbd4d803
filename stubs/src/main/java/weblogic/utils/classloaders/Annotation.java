// Stand-in for the host server's class-loading API: the label of a class loader (the application
// it loads).
package weblogic.utils.classloaders;

import java.io.Serializable;

public class Annotation implements Serializable {
    private final String applicationName;

    public Annotation(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String toString() {
        return applicationName;
    }
}
