// Stand-in for the host server's class-loading API: a resource that is a file in a folder.
package weblogic.utils.classloaders;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;

public class FileSource implements Source {
    private final File codeBase;
    private final File file;

    public FileSource(File codeBase, File file) {
        this.codeBase = codeBase;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(file);
    }

    public URL getURL() {
        return toURL(file);
    }

    public URL getCodeSourceURL() {
        return toURL(codeBase);
    }

    private static URL toURL(File f) {
        try {
            return f.toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public byte[] getBytes() throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public long lastModified() {
        return file.lastModified();
    }

    public long length() {
        return file.length();
    }
}
