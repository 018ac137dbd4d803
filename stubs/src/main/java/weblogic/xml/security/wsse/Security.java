// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.wsse;

public class Security {
    public Security() {
    }
    public void addEncryption(java.security.cert.X509Certificate a0, weblogic.xml.security.specs.EncryptionSpec a1) throws weblogic.xml.security.SecurityProcessingException { }
    public void addSignature(weblogic.xml.security.wsse.Token a0, weblogic.xml.security.specs.SignatureSpec a1) throws weblogic.xml.security.SecurityProcessingException { }
    public void addToken(weblogic.xml.security.wsse.Token a0) { }
    public java.util.Iterator getBinarySecurityTokens() { return null; }
}
