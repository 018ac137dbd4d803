// Stand-in for the host server's class-loading API: finds class files and resources by name.
package weblogic.utils.classloaders;

public interface ClassFinder {
    /** The resource with this '/'-separated name, or null. */
    Source getSource(String name);

    /** The class file of the class with this name, or null. */
    Source getClassSource(String className);

    String getClassPath();
}
