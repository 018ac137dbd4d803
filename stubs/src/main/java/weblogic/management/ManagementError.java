// Stand-in for the host server's ManagementError (weblogic.management).
package weblogic.management;

public class ManagementError {
}
