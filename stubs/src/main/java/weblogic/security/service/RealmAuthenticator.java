// Stand-in for the host server's security realm: its authenticator, a JAAS login module that takes a user whose
// password is the one the users file gives (a properties file, user=password, named by the setting wlw.users;
// no user when unset).
package weblogic.security.service;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import com.sun.security.auth.UserPrincipal;

public class RealmAuthenticator implements LoginModule {

    /** The JAAS configuration of every realm: this authenticator, required. */
    public static final Configuration CONFIGURATION = new Configuration() {
        public AppConfigurationEntry[] getAppConfigurationEntry(String realmName) {
            return new AppConfigurationEntry[] { new AppConfigurationEntry(RealmAuthenticator.class.getName(),
                    AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Collections.<String, Object>emptyMap()) };
        }
    };

    private Subject subject;
    private CallbackHandler handler;
    private String user;

    public void initialize(Subject subject, CallbackHandler handler, Map shared, Map options) {
        this.subject = subject;
        this.handler = handler;
    }

    public boolean login() throws LoginException {
        NameCallback name = new NameCallback("user");
        PasswordCallback password = new PasswordCallback("password", false);
        Properties users = new Properties();
        try {
            handler.handle(new Callback[] { name, password });
            if (System.getProperty("wlw.users") != null) {
                try (InputStream in = new FileInputStream(System.getProperty("wlw.users"))) {
                    users.load(in);
                }
            }
        } catch (Exception e) {
            throw new LoginException(e.toString());
        }
        String expected = users.getProperty(name.getName());
        if (expected == null || password.getPassword() == null || !expected.equals(new String(password.getPassword()))) {
            throw new FailedLoginException("bad user or password");
        }
        user = name.getName();
        return true;
    }

    public boolean commit() {
        subject.getPrincipals().add(new UserPrincipal(user));
        return true;
    }

    public boolean abort() {
        return true;
    }

    public boolean logout() {
        return true;
    }
}
