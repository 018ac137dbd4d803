// Stand-in for the host server's FileSource (weblogic.utils.classloaders).
package weblogic.utils.classloaders;

public class FileSource {
}
