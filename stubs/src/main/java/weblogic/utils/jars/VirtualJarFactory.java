// Stand-in for the host server's jar utilities: opens an archive or an exploded archive folder.
package weblogic.utils.jars;

import java.io.File;
import java.io.IOException;

public class VirtualJarFactory {
    public static VirtualJarFile createVirtualJar(final File f) throws IOException {
        if (!f.exists()) {
            throw new IOException(f + " does not exist");
        }
        return new VirtualJarFile() {
            public String getName() {
                return f.getPath();
            }

            public File getDirectory() {
                return f.isDirectory() ? f : null;
            }
        };
    }
}
