// Stand-in for the host server's management API: an archive or an exploded archive folder.
package weblogic.utils.jars;

public interface VirtualJarFile {
    String getName();

    java.io.File getDirectory();
}
