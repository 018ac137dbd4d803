// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.util;

public class ServerSecurityHelper {
    public ServerSecurityHelper() {
    }
    public static weblogic.security.acl.internal.AuthenticatedSubject assertIdentity(java.lang.Object a0, java.lang.String a1, java.lang.String a2) throws javax.security.auth.login.LoginException { return null; }
    public static weblogic.security.acl.internal.AuthenticatedSubject getCurrentSubject() { return null; }
}
