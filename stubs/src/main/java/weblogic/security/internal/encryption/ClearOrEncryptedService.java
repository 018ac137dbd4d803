// Stand-in for the host server's service that encrypts strings as "{AES}<base64>" and decrypts
// them again, passing strings without that prefix through as clear text.
package weblogic.security.internal.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ClearOrEncryptedService {
    private static final String PREFIX = "{AES}";

    private final EncryptionService service;

    public ClearOrEncryptedService(EncryptionService service) {
        this.service = service;
    }

    public boolean isEncrypted(String s) {
        return s != null && s.startsWith(PREFIX);
    }

    public String encrypt(String s) {
        if (s == null || isEncrypted(s)) {
            return s;
        }
        return PREFIX + Base64.getEncoder().encodeToString(service.encryptBytes(s.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String s) {
        if (!isEncrypted(s)) {
            return s;
        }
        byte[] b = Base64.getDecoder().decode(s.substring(PREFIX.length()));
        return new String(service.decryptBytes(b), StandardCharsets.UTF_8);
    }
}
