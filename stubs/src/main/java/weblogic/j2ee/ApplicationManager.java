// Stand-in for the host server's ApplicationManager (weblogic.j2ee).
package weblogic.j2ee;

public class ApplicationManager {
}
