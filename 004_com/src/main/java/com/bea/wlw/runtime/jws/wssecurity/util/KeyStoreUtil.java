/*
 * Loads a JKS keystore from disk through one shared instance, resolving relative paths against the
 * server root directory before the file is opened. Callers obtain the instance from getWLWKeyStore
 * and call getKeyStore for each load. Nothing is cached between calls.
 */
package com.bea.wlw.runtime.jws.wssecurity.util;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.text.MessageFormat;

import weblogic.management.internal.BootStrap;

/**
 * KeyStoreUtil : loads a Java KeyStore file. Wraps Java KeyStore class with some
 * convenience methods
 */

public class KeyStoreUtil
{
    private static final Logger _log = new InternalLogger(
            "com.bea.wlw.runtime.jws.wssecurity.util.KeyStoreUtil");

    private static final String KET_STORE_TYPE = "JKS";

    private static KeyStoreUtil _wlwKeyStore = new KeyStoreUtil();

    public static KeyStoreUtil getWLWKeyStore()
    {
        return _wlwKeyStore;
    }

    private KeyStoreUtil()
    {
    }

    /**
     * return the keystore; relative locations are resolved against the server root directory
     */
    public KeyStore getKeyStore(String location, String password) throws KeyStoreException,
            FileNotFoundException, IOException, NoSuchAlgorithmException, CertificateException
    {
        KeyStore keyStore = KeyStore.getInstance(KET_STORE_TYPE);
        // A path counts as relative when it starts with a letter, digit or backslash and its
        // second character is not ':'. For example "keys/a.jks" becomes rootDir + separator +
        // "keys/a.jks", while "C:\keys\a.jks" and "/opt/a.jks" are used unchanged. When the first
        // character is a letter, digit or backslash, charAt(1) is read, so the location must then
        // have at least two characters.
        if ((Character.isLetterOrDigit(location.charAt(0)) || location.startsWith("\\"))
                && (location.charAt(1) != ':'))
        {
            location = BootStrap.getRootDirectory() + File.separator + location;
        }

        if (_log.isDebugEnabled())
        {
            Object[] __args = new Object[1];
            __args[0] = location.toString();
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("Loading KeyStore from {0}",
                    __args));

            _log.debug(__msg);
        }

        File file = new File(location);

        FileInputStream fis = new FileInputStream(file);

        try
        {
            // The stream is closed in finally whether load succeeds or throws, for example on a
            // wrong password or a corrupt file.
            keyStore.load(fis, password.toCharArray());
        }
        finally
        {
            fis.close();
        }

        return keyStore;

    }

}
