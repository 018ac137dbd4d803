// Stand-in for the host server's URL text helpers: %XX escapes in a character encoding.
package weblogic.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class HttpParsing {

    /** Decodes %XX escapes (the bytes of the given encoding); '+' stays as it is. */
    public static String unescape(String s, String encoding) {
        if (s == null || s.indexOf('%') < 0) {
            return s;
        }
        try {
            StringBuffer out = new StringBuffer(s.length());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int i = 0;
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '%' && i + 2 < s.length()
                        && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                    bytes.reset();
                    while (i + 2 < s.length() && s.charAt(i) == '%' && Character.digit(s.charAt(i + 1), 16) >= 0
                            && Character.digit(s.charAt(i + 2), 16) >= 0) {
                        bytes.write((Character.digit(s.charAt(i + 1), 16) << 4) | Character.digit(s.charAt(i + 2), 16));
                        i += 3;
                    }
                    out.append(new String(bytes.toByteArray(), encoding == null ? "UTF-8" : encoding));
                } else {
                    out.append(c);
                    i++;
                }
            }
            return out.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("unsupported encoding " + encoding);
        }
    }

    /** Escapes everything but letters, digits and "-_.!~*'()/" as %XX of its bytes in the encoding. */
    public static String escape(String s, String encoding) {
        if (s == null) {
            return null;
        }
        try {
            StringBuffer out = new StringBuffer(s.length());
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.!~*'()/".indexOf(c) >= 0) {
                    out.append(c);
                } else {
                    byte[] b = String.valueOf(c).getBytes(encoding == null ? "UTF-8" : encoding);
                    for (int j = 0; j < b.length; j++) {
                        out.append('%').append(Character.toUpperCase(Character.forDigit((b[j] >> 4) & 0xf, 16)))
                           .append(Character.toUpperCase(Character.forDigit(b[j] & 0xf, 16)));
                    }
                }
            }
            return out.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("unsupported encoding " + encoding);
        }
    }

    /** The path with the name/value pairs appended as a query string, each escaped in the encoding. */
    public static String makeURI(String path, String[][] params, String encoding) {
        StringBuffer sb = new StringBuffer(path);
        for (int i = 0; i < params.length; i++) {
            sb.append(i == 0 ? (path.indexOf('?') < 0 ? '?' : '&') : '&');
            sb.append(escape(params[i][0], encoding)).append('=').append(escape(params[i][1], encoding));
        }
        return sb.toString();
    }
}
