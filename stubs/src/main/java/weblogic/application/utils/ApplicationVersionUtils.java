// Stand-in for the host server's application version helpers: an application id is the
// application's name, followed for a versioned application by "#" and the version.
package weblogic.application.utils;

public class ApplicationVersionUtils {
    public static String getApplicationName(String applicationId) {
        int i = applicationId == null ? -1 : applicationId.indexOf('#');
        return i < 0 ? applicationId : applicationId.substring(0, i);
    }
}
