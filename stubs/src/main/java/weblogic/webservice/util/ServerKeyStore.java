// Stand-in for the host server's web-service stack: the server's identity key store, the one the
// security service names (SecurityServiceManager.getServerIdentityKeyStore), read from its file
// with its type and pass phrase; certificates and private keys are taken from it by alias.
package weblogic.webservice.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.AccessController;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.utils.KeyStoreInfo;
import weblogic.webservice.server.ConfigException;

public class ServerKeyStore {
    public ServerKeyStore() {
    }

    public static X509Certificate getCertificate(String alias) throws ConfigException {
        try {
            return (X509Certificate) load().getCertificate(alias);
        } catch (GeneralSecurityException e) {
            throw new ConfigException("cannot read the certificate " + alias + " of the server key store: " + e.getMessage(), e);
        }
    }

    public static PrivateKey getPrivateKey(String alias, String password) throws ConfigException {
        try {
            return (PrivateKey) load().getKey(alias, password.toCharArray());
        } catch (GeneralSecurityException e) {
            throw new ConfigException("cannot read the private key " + alias + " of the server key store: " + e.getMessage(), e);
        }
    }

    private static KeyStore load() throws ConfigException {
        AuthenticatedSubject kernelID = (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        KeyStoreInfo info = SecurityServiceManager.getServerIdentityKeyStore(kernelID);
        if (info.getFileName() == null) {
            throw new ConfigException("the server has no identity key store", null);
        }
        try {
            KeyStore store = KeyStore.getInstance(info.getType());
            FileInputStream in = new FileInputStream(info.getFileName());
            try {
                store.load(in, info.getPassPhrase().toCharArray());
            } finally {
                in.close();
            }
            return store;
        } catch (GeneralSecurityException e) {
            throw new ConfigException("cannot read the server key store " + info.getFileName() + ": " + e.getMessage(), e);
        } catch (IOException e) {
            throw new ConfigException("cannot read the server key store " + info.getFileName() + ": " + e.getMessage(), e);
        }
    }
}
