// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.specs;

public class SecuritySpec {
    public SecuritySpec() {
    }
    public weblogic.xml.security.specs.EncryptionSpec getEncryptionSpec() { return null; }
    public weblogic.xml.security.specs.SignatureSpec getSignatureSpec() { return null; }
    public void setSignatureSpec(java.lang.String a0, java.lang.String a1, boolean a2) { }
    public void setUsernameTokenSpec(java.lang.String a0, java.lang.String a1) { }
}
