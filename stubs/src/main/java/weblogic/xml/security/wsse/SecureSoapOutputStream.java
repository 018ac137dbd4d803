// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse;

public class SecureSoapOutputStream {
    public SecureSoapOutputStream() {
    }
    public SecureSoapOutputStream(weblogic.xml.security.wsse.Security a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) {
    }
}
