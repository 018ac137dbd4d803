package com.bea.wlw.runtime.jws.wssecurity.inbound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.runtime.jws.wssecurity.WLWWSSecurityHandlerFactory;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;
import com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.Collections;
import java.util.Map;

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

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.webservice.WLMessageContext;

/** A username token sent out and checked in: the user is logged in to the realm, a wrong password is refused. */
public class UsernameTokenTest {
    /** The realm: one user, joe, password joepass. */
    public static class RealmModule implements LoginModule {
        private Subject subject;
        private CallbackHandler handler;
        private String user;

        public void initialize(Subject s, CallbackHandler h, Map shared, Map options) {
            subject = s;
            handler = h;
        }

        public boolean login() throws LoginException {
            NameCallback name = new NameCallback("user");
            PasswordCallback pw = new PasswordCallback("password", false);
            try {
                handler.handle(new Callback[] { name, pw });
            } catch (Exception e) {
                throw new LoginException(e.toString());
            }
            if (!"joe".equals(name.getName()) || !"joepass".equals(new String(pw.getPassword()))) {
                throw new FailedLoginException("bad user or password");
            }
            user = name.getName();
            return true;
        }

        public boolean commit() {
            subject.getPrincipals().add((Principal) () -> user);
            return true;
        }

        public boolean abort() {
            return true;
        }

        public boolean logout() {
            return true;
        }
    }

    @BeforeClass
    public static void realm() {
        Configuration.setConfiguration(new Configuration() {
            public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
                return new AppConfigurationEntry[] { new AppConfigurationEntry(RealmModule.class.getName(),
                    AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Collections.emptyMap()) };
            }
        });
    }

    private static WLWWSSEResult sendAndCheck(String password) throws Exception {
        WsSecurityPolicyDocument policy = WsSecurityPolicyDocument.Factory.parse(
            "<wsSecurityPolicy xmlns=\"http://www.bea.com/2003/03/wsse/config\">"
            + "<wsSecurityIn><token tokenType=\"username\"/></wsSecurityIn>"
            + "<wsSecurityOut><userNameToken><userName>joe</userName><password type=\"TEXT\">" + password
            + "</password></userNameToken></wsSecurityOut></wsSecurityPolicy>");
        String env = "<e:Envelope xmlns:e=\"http://schemas.xmlsoap.org/soap/envelope/\"><e:Body><m:ping xmlns:m=\"urn:t\"/></e:Body></e:Envelope>";
        WLMessageContext mc = SAAJUtil.createMessageContext(SAAJUtil.inputStream2SOAPMessage(
            new ByteArrayInputStream(env.getBytes(StandardCharsets.UTF_8))));
        WLWOutboundWSSEUtil.securePayload(policy, mc);
        return WLWWSSecurityHandlerFactory.getInboundHandler().verifySecurity(
            SAAJUtil.SOAPPart2XMLInputStream_REALLY_SLOW(mc.getMessage()), policy);
    }

    @Test
    public void userOfTheTokenIsLoggedIn() throws Exception {
        WLWWSSEResult result = sendAndCheck("joepass");

        assertEquals("joe", ((Principal) result.getAuthenticatedSubject().getPrincipals().iterator().next()).getName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        try {
            sendAndCheck("guess");
            fail("a wrong password was accepted");
        } catch (WLWWSSEException expected) {
            assertTrue(expected.toString(), expected.toString().contains("FailedAuthentication"));
        }
    }
}
