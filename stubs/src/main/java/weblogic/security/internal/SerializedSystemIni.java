// Stand-in for the host server's domain secret: a salt, a password and an encrypted key kept in
// security/SerializedSystemIni.properties under the domain folder (the working folder, or the
// setting weblogic.RootDirectory), made on first use.
package weblogic.security.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Properties;

import weblogic.security.Salt;
import weblogic.security.internal.encryption.EncryptionService;
import weblogic.security.internal.encryption.JSafeEncryptionServiceFactory;

public class SerializedSystemIni {
    private static EncryptionService service;

    public static synchronized EncryptionService getEncryptionService() {
        if (service != null) {
            return service;
        }
        File root = new File(System.getProperty("weblogic.RootDirectory", System.getProperty("user.dir")));
        File f = new File(new File(root, "security"), "SerializedSystemIni.properties");
        Properties p = new Properties();
        try {
            if (f.isFile()) {
                InputStream in = new FileInputStream(f);
                try {
                    p.load(in);
                } finally {
                    in.close();
                }
            } else {
                byte[] salt = Salt.getRandomBytes(4);
                String password = Base64.getEncoder().encodeToString(Salt.getRandomBytes(24));
                byte[] key = new JSafeEncryptionServiceFactory().createEncryptedSecretKey(salt, password);
                p.setProperty("salt", Base64.getEncoder().encodeToString(salt));
                p.setProperty("password", password);
                p.setProperty("key", Base64.getEncoder().encodeToString(key));
                f.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(f);
                try {
                    p.store(out, "domain secret");
                } finally {
                    out.close();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read or write " + f + ": " + e.getMessage());
        }
        service = JSafeEncryptionServiceFactory.getEncryptionService(Base64.getDecoder().decode(p.getProperty("salt")),
                p.getProperty("password"), Base64.getDecoder().decode(p.getProperty("key")));
        return service;
    }
}
