// Stand-in for the host server's factory of encryption services: a secret AES key is kept
// encrypted under a key derived from a password and a salt (PBKDF2); the service encrypts with
// AES/CBC, the random IV in front of the cipher text.
package weblogic.security.internal.encryption;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class JSafeEncryptionServiceFactory {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static SecretKey deriveKey(byte[] salt, String password) throws GeneralSecurityException {
        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        byte[] k = f.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 128)).getEncoded();
        return new SecretKeySpec(k, "AES");
    }

    /** A new secret key, encrypted under the password and salt. */
    public byte[] createEncryptedSecretKey(byte[] salt, String password) {
        try {
            KeyGenerator g = KeyGenerator.getInstance("AES");
            g.init(128);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, deriveKey(salt, password));
            return c.doFinal(g.generateKey().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The service of the secret key that createEncryptedSecretKey made for the password and salt. */
    public static EncryptionService getEncryptionService(byte[] salt, String password, byte[] encryptedKey) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, deriveKey(salt, password));
            final SecretKey key = new SecretKeySpec(c.doFinal(encryptedKey), "AES");
            return new EncryptionService() {
                public byte[] encryptBytes(byte[] clear) {
                    try {
                        byte[] iv = new byte[16];
                        RANDOM.nextBytes(iv);
                        Cipher e = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        e.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                        byte[] body = e.doFinal(clear);
                        byte[] out = new byte[16 + body.length];
                        System.arraycopy(iv, 0, out, 0, 16);
                        System.arraycopy(body, 0, out, 16, body.length);
                        return out;
                    } catch (GeneralSecurityException ex) {
                        throw new IllegalStateException(ex);
                    }
                }

                public byte[] decryptBytes(byte[] encrypted) {
                    try {
                        Cipher d = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        d.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encrypted, 0, 16));
                        return d.doFinal(encrypted, 16, encrypted.length - 16);
                    } catch (GeneralSecurityException ex) {
                        throw new IllegalArgumentException("cannot decrypt: " + ex.getMessage());
                    }
                }
            };
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("bad password, salt or key: " + e.getMessage());
        }
    }
}
