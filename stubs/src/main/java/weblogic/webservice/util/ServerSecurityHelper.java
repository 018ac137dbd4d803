// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.util;

public class ServerSecurityHelper {
    public ServerSecurityHelper() {
    }
    public static java.lang.Object assertIdentity(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.Object getCurrentSubject() { return null; }
}
