// Stand-in for the host server's ClasspathClassFinder (weblogic.utils.classloaders).
package weblogic.utils.classloaders;

public class ClasspathClassFinder {
}
