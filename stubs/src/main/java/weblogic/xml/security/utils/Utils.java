// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.utils;

public class Utils {
    public Utils() {
    }
    public static javax.xml.namespace.QName getQName(weblogic.xml.stream.XMLName a0) { return null; }
}
