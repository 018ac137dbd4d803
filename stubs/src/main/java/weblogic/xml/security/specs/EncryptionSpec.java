// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.specs;

public class EncryptionSpec extends weblogic.xml.security.specs.OperationSpec {
    public EncryptionSpec() {
    }
    public EncryptionSpec(java.lang.String a0, java.security.cert.X509Certificate a1, boolean a2) {
    }
    public void addElement(javax.xml.namespace.QName a0, java.lang.Object a1) { }
}
