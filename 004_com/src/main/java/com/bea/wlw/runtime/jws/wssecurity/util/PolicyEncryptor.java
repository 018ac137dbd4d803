/*
 * Command-line tool that replaces the clear-text passwords in WS-Security policy XML files with
 * encrypted values. main expects "-s", the path of a key file written by EncryptionService, and
 * one or more policy file paths. It rebuilds the encryption service once from the key file's
 * data1, data2 and data3 entries, wraps it in a ClearOrEncryptedService, and passes it to
 * encryptPolicyFile for each policy file. Each file is parsed, its password fields are encrypted
 * within the document, and the result is written back over the same file.
 */
package com.bea.wlw.runtime.jws.wssecurity.util;

import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.xml.XmlException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.JSafeEncryptionServiceFactory;
import weblogic.utils.encoders.BASE64Decoder;

public class PolicyEncryptor
{
    private static String usage;
    static
    {
        // Retrieve usage directions
        String policyEncryptorUsage = Resources.getString("wssePolicyEncryptorUsage");
        usage = policyEncryptorUsage;
    }

    /**
     * This is the same file name EncryptionService writes. main takes the key file path from its
     * arguments and does not use this constant.
     */
    public static final String SECRET_KEY_FILE = "pwdencryptioninfo.key";

    public static void main(String[] args)
            throws IOException, XmlException
    {
        // Check calling arguments
        if (args.length < 3)
        {
            // Fewer than three arguments cannot hold both "-s <key file>" and at least one policy
            // file, so only the usage text is printed.
            System.out.println(usage);
            return;
        }

        // The flag must be exactly "-s" and must come first. Any other first argument prints
        // usage.
        if (args[0].equals("-s") == false)
        {
            System.out.println(usage);
            return;
        }

        String secretKeyFilePath = null;
        secretKeyFilePath = args[1];
        File secretKeyFile = new File(secretKeyFilePath);

        // Make sure secret key file exists
        if (secretKeyFile.exists() == false)
        {
            String pathInvalid = Resources.getString("wssePolicyEncryptorPathInvalid",
                    secretKeyFilePath);
            System.out.println(pathInvalid);
            return;
        }

        ArrayList wssePolicyFilePath = new ArrayList();

        // Every argument after the key file path is taken as a policy file path, so several files
        // are converted with one key.
        for (int i = 2; i < args.length; i++)
        {
            wssePolicyFilePath.add(args[i]);
        }

        File wssePolicyFile = null;

        // Retrieve encryption info from key file
        FileInputStream skis = null;
        ClearOrEncryptedService coes = null;

        try
        {
            skis = new FileInputStream(secretKeyFile);
            Properties props = new Properties();

            props.load(skis);

            if (skis != null)
            {
                skis.close();
            }

            // The entries hold Base64 text as written by EncryptionService: data1 is the salt,
            // data2 the password, and data3 the encrypted secret key. The salt and key are decoded
            // back to bytes, but the password is passed on still encoded, as it was when the key
            // was created.
            String saltString = props.getProperty("data1");
            String passwordString = props.getProperty("data2");
            String encryptedKeyString = props.getProperty("data3");

            byte[] salt = new BASE64Decoder().decodeBuffer(saltString);
            byte[] encryptedKey = new BASE64Decoder().decodeBuffer(encryptedKeyString);

            weblogic.security.internal.encryption.EncryptionService es = null;
            es = new JSafeEncryptionServiceFactory().getEncryptionService(salt, passwordString,
                    encryptedKey);
            coes = new ClearOrEncryptedService(es);
        }
        finally
        {
            // This close covers the case where loading or decoding throws before the close inside
            // the try. Closing an already closed FileInputStream has no effect, and any
            // IOException here is ignored.
            if (skis != null)
            {
                try
                {
                    skis.close();
                }
                catch (IOException ioe)
                { // nothing to do
                }
            }
        }

        // Missing or read-only policy files are reported and skipped, and the loop goes on to the
        // next path. An exception thrown from encryptPolicyFile ends the whole run.
        for (int i = 0; i < wssePolicyFilePath.size(); i++)
        {
            String wssePolicyFileName = (String) wssePolicyFilePath.get(i);
            wssePolicyFile = new File(wssePolicyFileName);

            // Make sure policy file exists
            if (wssePolicyFile.exists() == false)
            {
                String pathInvalid2 = Resources.getString("wssePolicyEncryptorPathInvalid2",
                        wssePolicyFileName);
                System.out.println(pathInvalid2);
            }
            else if (wssePolicyFile.canWrite() == false)
            {
                String notWritable = Resources.getString("wssePolicyEncryptorNotWritable",
                        wssePolicyFileName);
                System.out.println(notWritable);
            }
            else
            {
                encryptPolicyFile(coes, wssePolicyFile);
            }
        }
    }

    private static void encryptPolicyFile(ClearOrEncryptedService coes, File wssePolicyFile)
            throws IOException, XmlException
    {
        FileInputStream wsseis = null;
        BufferedOutputStream bos = null;
        try
        {
            String convertingFile = Resources.getString("wssePolicyEncryptorConvertingFile",
                    wssePolicyFile.getAbsolutePath());
            System.out.println(convertingFile);
            wsseis = new FileInputStream(wssePolicyFile);
            WsSecurityPolicyDocument doc = WsSecurityPolicyDocument.Factory.parse(wsseis);
            // The input is closed right after parsing because the same file is reopened below with
            // FileOutputStream, which truncates it. The finally block repeats the close for the
            // case where parse throws.
            if (wsseis != null)
            {
                wsseis.close();
            }
            // Encrypt all the password fields
            if (doc != null)
            {
                WsSecurityPolicyDocument.WsSecurityPolicy policy = doc.getWsSecurityPolicy();
                if (policy != null)
                {
                    WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore keyStore = policy.getKeyStore();
                    String clearPassword = null;
                    String encryptedPassword = null;
                    // Four password fields are encrypted, each only if its enclosing element is
                    // present: the keystore password, the inbound decryption key password, the
                    // outbound username-token password and the outbound signature key password.
                    if (keyStore != null)
                    {
                        clearPassword = keyStore.getKeyStorePassword();
                        // coes.encrypt receives the clear value read from the document, and its
                        // result replaces that value in the same element.
                        encryptedPassword = coes.encrypt(clearPassword);
                        keyStore.setKeyStorePassword(encryptedPassword);
                    }
                    WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn inboundPolicy = policy.getWsSecurityIn();
                    if (inboundPolicy != null)
                    {
                        WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encryptionRequired = inboundPolicy
                                .getEncryptionRequired();
                        if (encryptionRequired != null)
                        {
                            PrivateKey privateKey = encryptionRequired.getDecryptionKey();
                            if (privateKey != null)
                            {
                                clearPassword = privateKey.getPassword();
                                encryptedPassword = coes.encrypt(clearPassword);
                                privateKey.setPassword(encryptedPassword);
                            }
                        }
                    }
                    WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut outboundPolicy = policy.getWsSecurityOut();
                    if (outboundPolicy != null)
                    {
                        WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken uToken = outboundPolicy.getUserNameToken();
                        if (uToken != null)
                        {
                            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password pwd = uToken.getPassword();
                            clearPassword = pwd.getStringValue();
                            encryptedPassword = coes.encrypt(clearPassword);
                            pwd.setStringValue(encryptedPassword);
                        }
                        PrivateKey privateKey = outboundPolicy.getSignatureKey();
                        if (privateKey != null)
                        {
                            clearPassword = privateKey.getPassword();
                            encryptedPassword = coes.encrypt(clearPassword);
                            privateKey.setPassword(encryptedPassword);
                        }
                    }

                    // The file is rewritten only when both the document and its WsSecurityPolicy
                    // element exist. Otherwise it is left untouched, even though it was parsed.
                    bos = new BufferedOutputStream(new FileOutputStream(wssePolicyFile));
                    if (bos != null)
                    {
                        doc.save(bos);
                    }
                }
            }
        }
        finally
        {
            if (wsseis != null)
            {
                try
                {
                    wsseis.close();
                }
                catch (IOException ioe)
                {
                }
            }
            // Closing the buffered stream flushes the saved XML to disk. Without this close, the
            // end of the document could stay in the buffer.
            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (IOException ioe)
                {
                }
            }
        }
    }
}
