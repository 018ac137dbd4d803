// Stand-in for the host server's WS-Security library: what an incoming message must carry: a username token, a
// signature, an encryption.
package weblogic.xml.security.specs;

public class SecuritySpec {
    private SignatureSpec signatureSpec;
    private EncryptionSpec encryptionSpec;
    private String usernameTokenType;

    public SecuritySpec() {
    }

    public EncryptionSpec getEncryptionSpec() {
        return encryptionSpec;
    }

    public SignatureSpec getSignatureSpec() {
        return signatureSpec;
    }

    public void setSignatureSpec(String canonicalizationMethod, String signatureMethod, boolean signBody) {
        signatureSpec = new SignatureSpec(canonicalizationMethod, signatureMethod, signBody);
    }

    public void setEncryptionSpec(String encryptionMethod, boolean encryptBody) {
        encryptionSpec = new EncryptionSpec(encryptionMethod, null, encryptBody);
    }

    /** passwordType: the password type the token must use; the second argument is unused here. */
    public void setUsernameTokenSpec(String passwordType, String unused) {
        usernameTokenType = passwordType;
    }

    public String getUsernameTokenType() {
        return usernameTokenType;
    }
}
