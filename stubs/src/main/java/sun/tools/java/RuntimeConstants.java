// Stand-in for the host server's RuntimeConstants (sun.tools.java).
package sun.tools.java;

public interface RuntimeConstants {
}
