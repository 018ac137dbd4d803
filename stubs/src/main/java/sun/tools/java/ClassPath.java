// Stand-in for the JDK's former sun.tools.java.ClassPath (removed in JDK 9): looks files up along a
// path of folders and zip or jar files.
package sun.tools.java;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ClassPath {
    private final String pathString;
    private final List entries = new ArrayList();

    public ClassPath(String pathString) {
        this.pathString = pathString;
        StringTokenizer st = new StringTokenizer(pathString, File.pathSeparator);
        while (st.hasMoreTokens()) {
            File f = new File(st.nextToken());
            if (f.isFile()) {
                try {
                    entries.add(new ZipFile(f));
                } catch (IOException e) {
                    // not a zip file: nothing can be found in it
                }
            } else {
                entries.add(f);
            }
        }
    }

    /** The file with this relative name ('/' or the platform separator) on the path, or null. */
    public ClassFile getFile(String name) {
        String zipName = name.replace(File.separatorChar, '/');
        for (int i = 0; i < entries.size(); i++) {
            Object e = entries.get(i);
            if (e instanceof ZipFile) {
                ZipEntry entry = ((ZipFile) e).getEntry(zipName);
                if (entry != null) {
                    return new ClassFile((ZipFile) e, entry);
                }
            } else {
                File f = new File((File) e, name.replace('/', File.separatorChar));
                if (f.exists()) {
                    return new ClassFile(f);
                }
            }
        }
        return null;
    }

    public void close() throws IOException {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i) instanceof ZipFile) {
                ((ZipFile) entries.get(i)).close();
            }
        }
    }

    public String toString() {
        return pathString;
    }
}
