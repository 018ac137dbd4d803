// Stand-in for the host server's file name helpers: a request URI with its "." and ".." segments resolved.
package weblogic.utils.io;

import java.util.LinkedList;

public class FilenameEncoder {

    /** "/a/./b/../c.jsp" gives "/a/c.jsp"; a ".." above the root is dropped. */
    public static String resolveRelativeURIPath(String path) {
        LinkedList out = new LinkedList();
        String[] parts = path.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (p.equals("..")) {
                if (!out.isEmpty()) {
                    out.removeLast();
                }
            } else if (!p.equals(".") && (p.length() > 0 || i == parts.length - 1)) {
                out.add(p);
            }
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < out.size(); i++) {
            sb.append('/').append(out.get(i));
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
