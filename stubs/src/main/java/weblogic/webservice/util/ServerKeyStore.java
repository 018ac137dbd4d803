// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.util;

public class ServerKeyStore {
    public ServerKeyStore() {
    }
    public static java.security.cert.X509Certificate getCertificate(java.lang.String a0) throws weblogic.webservice.server.ConfigException { return null; }
    public static java.security.PrivateKey getPrivateKey(java.lang.String a0, java.lang.String a1) throws weblogic.webservice.server.ConfigException { return null; }
}
