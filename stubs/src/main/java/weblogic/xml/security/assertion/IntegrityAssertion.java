// Stand-in for the host server's WS-Security library: a verified signature: the elements it covers and the
// certificate it was made with (and, once known, the signer's subject).
package weblogic.xml.security.assertion;

import java.security.cert.X509Certificate;
import java.util.Set;

import javax.security.auth.Subject;

public class IntegrityAssertion extends ElementAssertion {
    private final X509Certificate certificate;
    private Subject subject;

    public IntegrityAssertion(X509Certificate certificate, Set covered) {
        super(2, covered);
        this.certificate = certificate;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public Subject getSubject() {
        return subject;
    }

    void setSubject(Subject subject) {
        this.subject = subject;
    }
}
