// Stand-in for the host server's web-service stack: the security of the running server (the
// subject the thread runs as; a user's login in a realm, through JAAS under the realm's name, with the realm's
// authenticator).
package weblogic.webservice.util;

import java.io.IOException;
import java.security.AccessController;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RealmAuthenticator;
import weblogic.security.service.SecurityServiceManager;

public class ServerSecurityHelper {
    public ServerSecurityHelper() {
    }

    /** Logs the user in to the realm (its authenticator, RealmAuthenticator); the subject of the login. */
    public static AuthenticatedSubject assertIdentity(final Object username, final String password, String realmName)
            throws LoginException {
        LoginContext lc = new LoginContext(realmName, null, new CallbackHandler() {
            public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
                for (int i = 0; i < callbacks.length; i++) {
                    if (callbacks[i] instanceof NameCallback) {
                        ((NameCallback) callbacks[i]).setName(String.valueOf(username));
                    } else if (callbacks[i] instanceof PasswordCallback) {
                        ((PasswordCallback) callbacks[i]).setPassword(password == null ? null : password.toCharArray());
                    } else {
                        throw new UnsupportedCallbackException(callbacks[i]);
                    }
                }
            }
        }, RealmAuthenticator.CONFIGURATION);
        lc.login();
        Subject s = lc.getSubject();
        return new AuthenticatedSubject(s.getPrincipals());
    }

    public static AuthenticatedSubject getCurrentSubject() {
        AuthenticatedSubject kernel = (AuthenticatedSubject) AccessController.doPrivileged(
                PrivilegedActions.getKernelIdentityAction());
        return SecurityServiceManager.getCurrentSubject(kernel);
    }
}
