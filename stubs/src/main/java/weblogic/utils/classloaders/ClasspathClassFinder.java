// Stand-in for the host server's class-loading API: finds classes and resources along a class path
// of folders and jar files.
package weblogic.utils.classloaders;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ClasspathClassFinder implements ClassFinder {
    private final String classPath;
    private final List entries = new ArrayList();

    public ClasspathClassFinder(String classPath) {
        this.classPath = classPath;
        StringTokenizer st = new StringTokenizer(classPath, File.pathSeparator);
        while (st.hasMoreTokens()) {
            File f = new File(st.nextToken());
            if (f.isFile()) {
                try {
                    entries.add(new ZipFile(f));
                } catch (IOException e) {
                    // not a jar: nothing to find in it
                }
            } else {
                entries.add(f);
            }
        }
    }

    public Source getSource(String name) {
        for (int i = 0; i < entries.size(); i++) {
            Object e = entries.get(i);
            if (e instanceof ZipFile) {
                ZipEntry entry = ((ZipFile) e).getEntry(name);
                if (entry != null) {
                    return new ZipSource((ZipFile) e, entry);
                }
            } else {
                File f = new File((File) e, name.replace('/', File.separatorChar));
                if (f.isFile()) {
                    return new FileSource((File) e, f);
                }
            }
        }
        return null;
    }

    public Source getClassSource(String className) {
        return getSource(className.replace('.', '/') + ".class");
    }

    public String getClassPath() {
        return classPath;
    }
}
