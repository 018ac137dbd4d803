// Stand-in for the host server's WS-Security library: how to encrypt: the data encryption method URI, the recipient's
// certificate, and what to encrypt.
package weblogic.xml.security.specs;

import java.security.cert.X509Certificate;

public class EncryptionSpec extends OperationSpec {
    private final String encryptionMethod;
    private final X509Certificate recipient;

    public EncryptionSpec() {
        this(null, null, false);
    }

    public EncryptionSpec(String encryptionMethod, X509Certificate recipient, boolean encryptBody) {
        super(encryptBody);
        this.encryptionMethod = encryptionMethod;
        this.recipient = recipient;
    }

    public String getEncryptionMethod() {
        return encryptionMethod;
    }

    public X509Certificate getRecipient() {
        return recipient;
    }
}
