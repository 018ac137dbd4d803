// Stand-in for the host server's WS-Security library: how to sign: canonicalization and signature method URIs, and
// what to sign.
package weblogic.xml.security.specs;

public class SignatureSpec extends OperationSpec {
    private final String canonicalizationMethod;
    private final String signatureMethod;

    public SignatureSpec() {
        this(null, null, false);
    }

    public SignatureSpec(String canonicalizationMethod, String signatureMethod, boolean signBody) {
        super(signBody);
        this.canonicalizationMethod = canonicalizationMethod;
        this.signatureMethod = signatureMethod;
    }

    public String getCanonicalizationMethod() {
        return canonicalizationMethod;
    }

    public String getSignatureMethod() {
        return signatureMethod;
    }
}
