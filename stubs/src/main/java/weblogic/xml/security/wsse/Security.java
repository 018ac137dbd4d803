// Stand-in for the host server's WS-Security library: the Security header of a message: its tokens, the signatures
// to make (token and spec) and the encryptions to make (recipient and spec).
package weblogic.xml.security.wsse;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.xml.security.SecurityProcessingException;
import weblogic.xml.security.specs.EncryptionSpec;
import weblogic.xml.security.specs.SignatureSpec;

public class Security {
    final List tokens = new ArrayList();
    final List signatures = new ArrayList();
    final List encryptions = new ArrayList();

    public Security() {
    }

    public void addEncryption(X509Certificate recipient, EncryptionSpec spec) throws SecurityProcessingException {
        if (recipient == null) {
            throw new SecurityProcessingException("no recipient certificate to encrypt for", null);
        }
        encryptions.add(new Object[] { recipient, spec });
    }

    public void addSignature(Token token, SignatureSpec spec) throws SecurityProcessingException {
        if (!(token instanceof BinarySecurityToken) || ((BinarySecurityToken) token).getPrivateKey() == null) {
            throw new SecurityProcessingException("a signature needs a certificate token with its private key", null);
        }
        signatures.add(new Object[] { token, spec });
    }

    public void addToken(Token token) {
        if (!tokens.contains(token)) {
            tokens.add(token);
        }
    }

    public Iterator getBinarySecurityTokens() {
        List bsts = new ArrayList();
        for (Iterator i = tokens.iterator(); i.hasNext(); ) {
            Object t = i.next();
            if (t instanceof BinarySecurityToken) {
                bsts.add(t);
            }
        }
        return bsts.iterator();
    }
}
