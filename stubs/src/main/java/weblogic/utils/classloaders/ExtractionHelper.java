// Stand-in for the host server's class-loading API: names the temporary folder a module of an
// application is extracted into (server/application/module under the temporary root).
package weblogic.utils.classloaders;

import java.io.File;

public class ExtractionHelper {
    public String generateTempPath(String serverName, String appName, String moduleName) {
        return serverName + File.separator + appName + File.separator + moduleName;
    }
}
