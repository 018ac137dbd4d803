// Stand-in for the host server's Annotation (weblogic.utils.classloaders).
package weblogic.utils.classloaders;

public class Annotation {
}
