// Stand-in for the host server's symmetric encryption service.
package weblogic.security.internal.encryption;

public interface EncryptionService {
    byte[] encryptBytes(byte[] clear);

    byte[] decryptBytes(byte[] encrypted);
}
