// Stand-in for the host server's ApplicationContainer (weblogic.management).
package weblogic.management;

public class ApplicationContainer {
}
