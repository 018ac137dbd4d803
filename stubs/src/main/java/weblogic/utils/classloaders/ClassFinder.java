// Stand-in for the host server's ClassFinder (weblogic.utils.classloaders).
package weblogic.utils.classloaders;

public interface ClassFinder {
}
