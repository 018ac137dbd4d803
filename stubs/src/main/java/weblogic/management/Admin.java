// Stand-in for the host server's Admin (weblogic.management).
package weblogic.management;

public class Admin {
}
