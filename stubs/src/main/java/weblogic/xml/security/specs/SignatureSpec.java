// Stand-in for the host server's WS-Security library: signatures its callers use, minimal bodies.
package weblogic.xml.security.specs;

public class SignatureSpec extends weblogic.xml.security.specs.OperationSpec {
    public SignatureSpec() {
    }
    public SignatureSpec(java.lang.String a0, java.lang.String a1, boolean a2) {
    }
    public void addElement(javax.xml.namespace.QName a0, java.lang.Object a1) { }
}
