// Stand-in for the JDK's former sun.tools.java.ClassFile (removed in JDK 9): a file found on a
// class path, either a plain file or an entry of a zip or jar file.
package sun.tools.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ClassFile {
    private final File file;
    private final ZipFile zipFile;
    private final ZipEntry zipEntry;

    public ClassFile(File file) {
        this.file = file;
        this.zipFile = null;
        this.zipEntry = null;
    }

    public ClassFile(ZipFile zipFile, ZipEntry zipEntry) {
        this.file = null;
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
    }

    public boolean isZipped() {
        return zipFile != null;
    }

    public InputStream getInputStream() throws IOException {
        return isZipped() ? zipFile.getInputStream(zipEntry) : new FileInputStream(file);
    }

    public boolean exists() {
        return isZipped() ? true : file.exists();
    }

    public boolean isDirectory() {
        return isZipped() ? zipEntry.isDirectory() : file.isDirectory();
    }

    public long lastModified() {
        return isZipped() ? zipEntry.getTime() : file.lastModified();
    }

    public long length() {
        return isZipped() ? zipEntry.getSize() : file.length();
    }

    /** The path: the file's path, or "zipfile(entry)" for a zip entry. */
    public String getPath() {
        return isZipped() ? zipFile.getName() + "(" + zipEntry.getName() + ")" : file.getPath();
    }

    public String getName() {
        if (isZipped()) {
            String n = zipEntry.getName();
            return n.substring(n.lastIndexOf('/') + 1);
        }
        return file.getName();
    }

    public String getAbsoluteName() {
        return isZipped() ? getPath() : file.getAbsolutePath();
    }

    public String toString() {
        return getPath();
    }
}
