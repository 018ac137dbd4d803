// Stand-in for the host server's WS-Security library: an X.509 certificate token, with the private key when the
// token signs an outgoing message.
package weblogic.xml.security.wsse;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class BinarySecurityToken extends Token {
    private final X509Certificate certificate;
    private final PrivateKey privateKey;

    public BinarySecurityToken() {
        this(null, null);
    }

    public BinarySecurityToken(X509Certificate certificate, PrivateKey privateKey) {
        this.certificate = certificate;
        this.privateKey = privateKey;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }
}
