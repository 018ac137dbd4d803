// Stand-in for the host server's class-loading API: a resource that is an entry of a zip or jar file.
package weblogic.utils.classloaders;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipSource implements Source {
    private final ZipFile zipFile;
    private final ZipEntry entry;

    public ZipSource(ZipFile zipFile, ZipEntry entry) {
        this.zipFile = zipFile;
        this.entry = entry;
    }

    public ZipFile getZipFile() {
        return zipFile;
    }

    public ZipEntry getEntry() {
        return entry;
    }

    public InputStream getInputStream() throws IOException {
        return zipFile.getInputStream(entry);
    }

    public URL getURL() {
        try {
            return new URL("jar:" + new File(zipFile.getName()).toURI().toURL() + "!/" + entry.getName());
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL getCodeSourceURL() {
        try {
            return new File(zipFile.getName()).toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public byte[] getBytes() throws IOException {
        InputStream in = getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public long lastModified() {
        return entry.getTime();
    }

    public long length() {
        return entry.getSize();
    }
}
