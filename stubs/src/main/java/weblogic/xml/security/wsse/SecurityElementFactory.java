// Stand-in for the host server's WS-Security library: makes Security headers and tokens.
package weblogic.xml.security.wsse;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class SecurityElementFactory {
    private static final SecurityElementFactory DEFAULT = new SecurityElementFactory();

    public SecurityElementFactory() {
    }

    public static SecurityElementFactory getDefaultFactory() {
        return DEFAULT;
    }

    /** A new, empty Security header (the argument, an actor, is not used here). */
    public Security createSecurity(Object actor) {
        return new Security();
    }

    /** A certificate token; with a private key it can sign. */
    public Token createToken(Object certificate, Object privateKey) {
        return new BinarySecurityToken((X509Certificate) certificate, (PrivateKey) privateKey);
    }

    public Token createToken(String username, String password) {
        return new UsernameToken(username, password, weblogic.xml.security.wsse.v200207.WSSEConstants.PASSWORDTYPE_PASSWORDTEXT);
    }

    public Token createToken(String username, String password, String passwordType) {
        return new UsernameToken(username, password, passwordType);
    }
}
