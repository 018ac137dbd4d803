// Stand-in for the host server's ZipSource (weblogic.utils.classloaders).
package weblogic.utils.classloaders;

public class ZipSource {
}
