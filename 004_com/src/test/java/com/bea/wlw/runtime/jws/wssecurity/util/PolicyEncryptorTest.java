/*
 * Runs the two command-line tools in order: EncryptionService writes a key file into a directory,
 * then PolicyEncryptor uses that key to rewrite a WS-Security policy file in place. The policy is
 * then parsed back through its schema types to check which values were encrypted. A second test
 * shows the key tool refuses to replace a key file that already exists.
 */
package com.bea.wlw.runtime.jws.wssecurity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PolicyEncryptorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The policy holds two plaintext passwords, one for the outgoing user-name token and one for
     * the key store, plus a user name that must stay readable.
     */
    private static final String POLICY =
        "<wsSecurityPolicy xmlns=\"http://www.bea.com/2003/03/wsse/config\">"
        + "<wsSecurityOut><userNameToken><userName>joe</userName>"
        + "<password type=\"TEXT\">joepass</password></userNameToken></wsSecurityOut>"
        + "<keyStore><keyStoreLocation>keys.jks</keyStoreLocation>"
        + "<keyStorePassword>storepass</keyStorePassword></keyStore>"
        + "</wsSecurityPolicy>";

    @Test
    public void keyFileThenPolicyPasswordsEncrypted() throws Exception {
        File dir = tmp.newFolder("keys");
        // The only argument is the directory where the key file named below is written.
        EncryptionService.main(new String[] { dir.getPath() });
        File key = new File(dir, "pwdencryptioninfo.key");
        assertTrue(key.exists());

        File policy = tmp.newFile("p.wsse");
        Writer w = new FileWriter(policy);
        w.write(POLICY);
        w.close();
        // The -s option is given the key file; the policy path is last, and that same file is
        // parsed again below, so it is rewritten in place.
        PolicyEncryptor.main(new String[] { "-s", key.getPath(), policy.getPath() });

        WsSecurityPolicyDocument.WsSecurityPolicy p =
            WsSecurityPolicyDocument.Factory.parse(policy).getWsSecurityPolicy();
        String store = p.getKeyStore().getKeyStorePassword();
        String user = p.getWsSecurityOut().getUserNameToken().getPassword().getStringValue();
        // Both passwords now carry the {AES} prefix in place of their plaintext.
        assertTrue(store, store.startsWith("{AES}"));
        assertTrue(user, user.startsWith("{AES}"));
        // The two values come from different plaintexts and must not end up equal.
        assertFalse(store.equals(user));
        // The user name is not a password and is left as it was.
        assertEquals("joe", p.getWsSecurityOut().getUserNameToken().getUserName());
    }

    @Test
    public void existingKeyFileIsNotOverwritten() throws Exception {
        File dir = tmp.newFolder("keys");
        EncryptionService.main(new String[] { dir.getPath() });
        try {
            // The key file from the first run already exists, so this run must throw IOException
            // rather than overwrite it.
            EncryptionService.main(new String[] { dir.getPath() });
            fail();
        } catch (IOException expected) {
        }
    }
}
