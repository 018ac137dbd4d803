// Stand-in for the host server's WS-Security library: helpers.
package weblogic.xml.security.utils;

public class Utils {
    public Utils() {
    }

    public static javax.xml.namespace.QName getQName(weblogic.xml.stream.XMLName name) {
        if (name == null) {
            return null;
        }
        String ns = name.getNamespaceUri();
        String prefix = name.getPrefix();
        return new javax.xml.namespace.QName(ns == null ? "" : ns, name.getLocalName(), prefix == null ? "" : prefix);
    }
}
