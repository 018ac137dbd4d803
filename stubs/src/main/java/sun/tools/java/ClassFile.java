// Stand-in for the host server's ClassFile (sun.tools.java).
package sun.tools.java;

public class ClassFile {
}
