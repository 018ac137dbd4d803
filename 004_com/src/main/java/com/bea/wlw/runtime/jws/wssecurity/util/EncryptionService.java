/*
 * Generates a fresh set of password-encryption data and writes it to a key file, as a command-line
 * tool. The static initializer runs once per class load and creates a random 4-byte salt and a
 * random 24-byte password. It derives an encrypted secret key from them and keeps all three as
 * Base64 text. main checks the target directory, and generateSecretKeyFile writes those values out
 * as data1, data2 and data3, the entries PolicyEncryptor later reads back.
 */
package com.bea.wlw.runtime.jws.wssecurity.util;

import com.bea.wlw.runtime.core.util.Resources;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import weblogic.security.Salt;
import weblogic.security.internal.encryption.JSafeEncryptionServiceFactory;
import weblogic.utils.encoders.BASE64Encoder;

public class EncryptionService
{

    private static String __salt;
    private static String __password;
    private static String __encryptedKey;
    private static String __usage;
    static {
        byte[] salt = Salt.getRandomBytes(4);
        // The password is kept only in its Base64 form. That text, not the raw bytes, is what
        // createEncryptedSecretKey receives and what goes into the file as data2.
        byte[] bytePassword = Salt.getRandomBytes(24);
        __password = new BASE64Encoder().encodeBuffer(bytePassword);
        byte[] encryptedKey = new JSafeEncryptionServiceFactory().createEncryptedSecretKey(
                salt, __password);

        // Get base64 (64-encoded) value of byte arrays
        __salt = new BASE64Encoder().encodeBuffer(salt);
        __encryptedKey = new BASE64Encoder().encodeBuffer(encryptedKey);

        // Retrieve text for usage
        String usage = Resources.getString("wsseEncryptionSvcUsage");
        __usage = usage;
    }

    public static void main(String[] args)
            throws IOException
    {
        // With no argument the key file goes to the current working directory. A path that does
        // not exist, or that names a file rather than a directory, ends with the not-directory
        // message and the usage text.
        String path = ".";
        if (args.length > 0)
        {
            path = args[0];
        }

        File file = new File(path);

        if (file.isDirectory() == false)
        {
            String notDir = Resources.getString("wsseEncryptionSvcNotDirectory");
            System.out.println(notDir);
            System.out.println(__usage);
            return;
        }

        generateSecretKeyFile(path);

    }

    private static void generateSecretKeyFile(String path)
            throws IOException
    {
        final String SECRET_KEY_FILE = "pwdencryptioninfo.key";

        File encryptedPwdFile = null;
        File dir = new File(path);

        // Create directory if it doesn't exist
        if (dir.exists() == false)
        {
            dir.mkdirs();
        }

        encryptedPwdFile = new File(dir, SECRET_KEY_FILE);

        // Secret key file already exists.
        if (encryptedPwdFile.exists() == true)
        {
            // An existing key file is never overwritten. The absolute path goes into the warning,
            // and the IOException stops the run before anything is written, so key data already
            // used to encrypt policy files is kept.
            String fullFilePath = new StringBuffer().append(dir.getAbsolutePath()).append(
                    File.separatorChar).append(SECRET_KEY_FILE).toString();
            String warning = Resources.getString(
                    "wssePwdFileRegenerationWarning", fullFilePath, SECRET_KEY_FILE);
            throw new IOException(warning);
        }
        BufferedWriter bufWriter = new BufferedWriter(new FileWriter(encryptedPwdFile));

        // Each line is written as name=value so that PolicyEncryptor can load the file with
        // java.util.Properties.
        bufWriter.write(new StringBuffer().append("data1=").append(__salt).toString());
        bufWriter.newLine();
        bufWriter.write(new StringBuffer().append("data2=").append(__password).toString());
        bufWriter.newLine();
        bufWriter.write(new StringBuffer().append("data3=").append(__encryptedKey).toString());

        bufWriter.close();

        String success = Resources.getString("wssePwdFileSucceeded", SECRET_KEY_FILE);
        System.out.println(success);

    }

}
