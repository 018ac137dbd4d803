// Stand-in for the host server's management API: the running container of a deployed application.
package weblogic.management;

public class ApplicationContainer {
    private final String path;

    public ApplicationContainer(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
