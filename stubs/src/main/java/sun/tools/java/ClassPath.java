// Stand-in for the host server's ClassPath (sun.tools.java).
package sun.tools.java;

public class ClassPath {
}
