// Stand-in for the host server's string helpers.
package weblogic.utils;

public class StringUtils {
    /** The text made into a Java identifier: characters that may not stand in one become '_'. */
    public static String mangle(String s) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean ok = i == 0 ? Character.isJavaIdentifierStart(c) : Character.isJavaIdentifierPart(c);
            sb.append(ok ? c : '_');
        }
        return sb.toString();
    }

    /** A tag attribute's text as the String the tag's setter takes. */
    public static String valueOf(String s) {
        return s;
    }
}
