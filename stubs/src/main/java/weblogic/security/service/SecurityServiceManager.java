// Stand-in for the host server's security service: runs actions as a subject, keeping the subject
// of the running thread. Only the kernel identity may start a run-as.
package weblogic.security.service;

import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class SecurityServiceManager {

    private static final ThreadLocal CURRENT = new ThreadLocal();

    private static void checkKernel(AuthenticatedSubject kernelID) {
        if (kernelID != PrivilegedActions.KERNEL_ID) {
            throw new SecurityException("run-as needs the kernel identity");
        }
    }

    public static Object runAs(AuthenticatedSubject kernelID, AuthenticatedSubject subject, PrivilegedAction action) {
        checkKernel(kernelID);
        Object old = CURRENT.get();
        CURRENT.set(subject);
        try {
            return action.run();
        } finally {
            CURRENT.set(old);
        }
    }

    public static Object runAs(AuthenticatedSubject kernelID, AuthenticatedSubject subject,
            PrivilegedExceptionAction action) throws PrivilegedActionException {
        checkKernel(kernelID);
        Object old = CURRENT.get();
        CURRENT.set(subject);
        try {
            return action.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new PrivilegedActionException(e);
        } finally {
            CURRENT.set(old);
        }
    }

    /** The subject the thread runs as; anonymous outside any run-as. */
    public static AuthenticatedSubject getCurrentSubject(AuthenticatedSubject kernelID) {
        checkKernel(kernelID);
        AuthenticatedSubject s = (AuthenticatedSubject) CURRENT.get();
        return s != null ? s : AuthenticatedSubject.ANON;
    }

    /**
     * A fixed name in this stub, unlike the host server, which gives the default realm its domain
     * configures.
     */
    public static String getDefaultRealmName() {
        return "myrealm";
    }

    /**
     * The server's identity key store, as the settings name it: its file {@code wlw.keyStore} (none
     * when unset), type {@code wlw.keyStoreType} (the JDK's default type) and pass phrase
     * {@code wlw.keyStorePassword} (empty).
     */
    public static weblogic.security.utils.KeyStoreInfo getServerIdentityKeyStore(AuthenticatedSubject kernelID) {
        checkKernel(kernelID);
        return new weblogic.security.utils.KeyStoreInfo(System.getProperty("wlw.keyStore"),
                System.getProperty("wlw.keyStoreType", java.security.KeyStore.getDefaultType()),
                System.getProperty("wlw.keyStorePassword", ""));
    }
}
