// Stand-in for the host server's boot settings: the server's root directory, against which relative paths
// (such as a keystore location) are resolved.
package weblogic.management.internal;

import java.io.File;

public class BootStrap {
    /** The setting weblogic.RootDirectory, or the current directory when it is not set. */
    public static String getRootDirectory() {
        return new File(System.getProperty("weblogic.RootDirectory", System.getProperty("user.dir"))).getAbsolutePath();
    }
}
