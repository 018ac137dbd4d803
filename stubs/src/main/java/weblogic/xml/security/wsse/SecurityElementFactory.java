// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse;

public class SecurityElementFactory {
    public SecurityElementFactory() {
    }
    public weblogic.xml.security.wsse.Security createSecurity(java.lang.Object a0) { return null; }
    public weblogic.xml.security.wsse.Token createToken(java.lang.Object a0, java.lang.Object a1) { return null; }
    public weblogic.xml.security.wsse.Token createToken(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static weblogic.xml.security.wsse.SecurityElementFactory getDefaultFactory() { return null; }
}
