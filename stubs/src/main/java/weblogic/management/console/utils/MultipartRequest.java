// Stand-in for the host server's reader of multipart/form-data requests: the uploaded files are
// written into a folder, the other fields kept as parameters.
package weblogic.management.console.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class MultipartRequest {
    private final Map files = new LinkedHashMap();
    private final Map parameters = new LinkedHashMap();

    public MultipartRequest(HttpServletRequest request, String saveDirectory) throws IOException {
        String type = request.getContentType();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (type == null || !type.toLowerCase().startsWith("multipart/form-data") || b < 0) {
            throw new IOException("not a multipart/form-data request");
        }
        String boundary = type.substring(b + 9).trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.indexOf('"', 1));
        }
        byte[] body = readAll(request.getInputStream());
        byte[] delim = ("--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, "ISO-8859-1");
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the boundary
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    if (fileName.length() > 0) {
                        String base = new File(fileName.replace('\\', '/')).getName();
                        File f = new File(saveDirectory, base);
                        OutputStream out = new FileOutputStream(f);
                        try {
                            out.write(body, contentStart, Math.max(0, contentEnd - contentStart));
                        } finally {
                            out.close();
                        }
                        files.put(name, f);
                    }
                } else {
                    parameters.put(name, new String(body, contentStart, Math.max(0, contentEnd - contentStart), "UTF-8"));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        String lower = headers.toLowerCase();
        int i = lower.indexOf("; " + attr + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + attr.length() + 4;
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public Enumeration getFileNames() {
        return Collections.enumeration(files.keySet());
    }

    public File getFile(String name) {
        return (File) files.get(name);
    }

    public String getParameter(String name) {
        return (String) parameters.get(name);
    }
}
