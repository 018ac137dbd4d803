package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.jws.compiler.ExternalBuild;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.Principal;
import java.util.Collections;
import java.util.HashMap;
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

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.webservice.WLMessageContext;

/**
 * A service whose class names a WS-Security policy file asking for a username token: a request carrying the
 * token of a realm user runs the operation, one without it or with a wrong password gets a SOAP fault.
 */
public class WsSecurityServiceTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private ClassLoader _oldLoader;

    /** The realm: one user, joe, password joepass. */
    public static class RealmModule implements LoginModule
    {
        private Subject _subject;
        private CallbackHandler _handler;
        private String _user;

        public void initialize(Subject subject, CallbackHandler handler, Map shared, Map options)
        {
            _subject = subject;
            _handler = handler;
        }

        public boolean login() throws LoginException
        {
            NameCallback name = new NameCallback("user");
            PasswordCallback password = new PasswordCallback("password", false);
            try {
                _handler.handle(new Callback[] { name, password });
            }
            catch (Exception e) {
                throw new LoginException(e.toString());
            }
            if (!"joe".equals(name.getName()) || !"joepass".equals(new String(password.getPassword())))
                throw new FailedLoginException("bad user or password");
            _user = name.getName();
            return true;
        }

        public boolean commit()
        {
            _subject.getPrincipals().add(new Principal()
            {
                public String getName() { return _user; }
            });
            return true;
        }

        public boolean abort() { return true; }

        public boolean logout() { return true; }
    }

    @Before
    public void setUp()
    {
        _oldLoader = Thread.currentThread().getContextClassLoader();
        DispCache.resetCache();
        Configuration.setConfiguration(new Configuration()
        {
            public AppConfigurationEntry[] getAppConfigurationEntry(String name)
            {
                return new AppConfigurationEntry[] { new AppConfigurationEntry(RealmModule.class.getName(),
                    AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Collections.<String, Object>emptyMap()) };
            }
        });
    }

    @After
    public void tearDown() throws Exception
    {
        Thread.currentThread().setContextClassLoader(_oldLoader);
        BuiltServiceFixture.undeploy();
        DispCache.resetCache();
    }

    /** The request, signed in as the outbound side does with a username token of this password (none if null). */
    private static String request(String password) throws Exception
    {
        String env = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><twice xmlns=\""
            + JwsServiceTest.NS + "\"><i>21</i></twice></soap:Body></soap:Envelope>";
        if (password == null)
            return env;
        WLMessageContext mc = SAAJUtil.createMessageContext(SAAJUtil.inputStream2SOAPMessage(new ByteArrayInputStream(env.getBytes("UTF-8"))));
        WLWOutboundWSSEUtil.securePayload(WsSecurityPolicyDocument.Factory.parse(
            "<wsSecurityPolicy xmlns=\"http://www.bea.com/2003/03/wsse/config\"><wsSecurityOut><userNameToken><userName>joe</userName>"
            + "<password type=\"TEXT\">" + password + "</password></userNameToken></wsSecurityOut></wsSecurityPolicy>"), mc);
        return SAAJUtil.SOAPPart2String(mc.getMessage());
    }

    @Test
    public void usernameTokenIsRequired() throws Exception
    {
        Map m = new HashMap();
        m.put("twice", JwsServiceTest.operation("twice", "i"));
        String wsdl = new String(getClass().getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8");
        ClassFileAnnotation[] cls = {
            ExternalBuild.annotation("core_source_extension", new String[] {"core_source_extension_value"}, new Object[] {"jws"}),
            ExternalBuild.annotation("jws:protocol", new String[] {"http-soap"}, new Object[] {"true"}),
            ExternalBuild.annotation("core_generated_wsdl", new String[] {"core_generated_wsdl_src"}, new Object[] {wsdl}),
            ExternalBuild.annotation("jws:ws-security-service", new String[] {"file"}, new Object[] {"Hello.wsse"}) };
        BuiltServiceFixture fx = new BuiltServiceFixture(tmp.getRoot(), "Hello", JwsServiceTest.HELLO, cls, m);
        Files.write(new File(fx.webDir, "Hello.wsse").toPath(), ("<wsSecurityPolicy xmlns=\"http://www.bea.com/2003/03/wsse/config\">"
            + "<wsSecurityIn><token tokenType=\"username\"/></wsSecurityIn></wsSecurityPolicy>").getBytes("UTF-8"));
        Server web = fx.deploy();
        try {
            DispCache.ensureDispUnitForURI("/svc/Hello.jws");
            LocalConnector http = web.getBean(LocalConnector.class);

            String ok = JwsServiceTest.post(http, "text/xml", "twice", request("joepass"));
            assertTrue(ok, ok.startsWith("HTTP/1.1 200") && ok.contains("<twiceResult>42</twiceResult>"));

            String none = JwsServiceTest.post(http, "text/xml", "twice", request(null));
            assertTrue(none, none.contains("<faultcode>SOAP-ENV:Client</faultcode>") && none.contains("SecurityTokenUnavailable") && !none.contains("twiceResult"));

            String wrong = JwsServiceTest.post(http, "text/xml", "twice", request("guess"));
            assertTrue(wrong, wrong.contains("<faultstring>{http://schemas.xmlsoap.org/ws/2002/07/secext}FailedAuthentication</faultstring>") && !wrong.contains("twiceResult"));
        }
        finally {
            web.stop();
        }
    }
}
