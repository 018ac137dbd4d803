// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse;

public class BinarySecurityToken {
    public BinarySecurityToken() {
    }
    public java.security.cert.X509Certificate getCertificate() { return null; }
}
