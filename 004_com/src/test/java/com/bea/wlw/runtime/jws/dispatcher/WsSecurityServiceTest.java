package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.*;

import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.inbound.WLWInboundWSSEImpl;
import com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.xml.namespace.QName;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

import weblogic.webservice.WLMessageContext;
import weblogic.xml.security.specs.SignatureSpec;
import weblogic.xml.security.wsse.SecureSoapOutputStream;
import weblogic.xml.security.wsse.Security;
import weblogic.xml.security.wsse.SecurityElementFactory;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLOutputStreamFactory;

/**
 * A service whose class names a WS-Security policy file asking for a username token: a request carrying the
 * token of a realm user (the users file the setting wlw.users names) runs the operation, one without it or with a
 * wrong password gets a SOAP fault.
 */
public class WsSecurityServiceTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Rule public TestRule deployment = BuiltServiceFixture.deployment();

    /** The Hello service, its class naming its policy file. */
    static final String HELLO = JwsServiceTest.HELLO.replace("public class Hello {", "/** @jws:protocol http-soap=\"true\"\n"
        + " * @jws:wsdl file=\"Hello.wsdl\"\n * @jws:ws-security-service file=\"Hello.wsse\" */\npublic class Hello {")
        .replace("  public int twice", "  /** @common:operation */\n  public int twice");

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

    /** A new JKS key store (pass phrase storepass) holding the RSA key pair "server" (pass phrase keypass). */
    private File keyStore() throws Exception
    {
        File ks = new File(tmp.getRoot(), "server.jks");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
            "-keystore", ks.getPath(), "-storetype", "JKS", "-storepass", "storepass", "-keypass", "keypass", "-alias", "server",
            "-keyalg", "RSA", "-dname", "CN=server").redirectErrorStream(true).start();
        assertEquals(new String(keytool.getInputStream().readAllBytes()), 0, keytool.waitFor());
        return ks;
    }

    /** The request with the header element stamp, signed with the key "server" of this store: its body, or only stamp. */
    private static String signedRequest(File ks, boolean body) throws Exception
    {
        KeyStore store = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(ks)) {
            store.load(in, "storepass".toCharArray());
        }
        SignatureSpec spec = new SignatureSpec("http://www.w3.org/2001/10/xml-exc-c14n#", "http://www.w3.org/2000/09/xmldsig#rsa-sha1", body);
        if (!body)
            spec.addElement(new QName("urn:h", "stamp"), "header");
        SecurityElementFactory f = SecurityElementFactory.getDefaultFactory();
        Security security = f.createSecurity(null);
        security.addSignature(f.createToken(store.getCertificate("server"), store.getKey("server", "keypass".toCharArray())), spec);
        StringWriter w = new StringWriter();
        SecureSoapOutputStream out = new SecureSoapOutputStream(security, XMLOutputStreamFactory.newInstance().newOutputStream(w), "UTF-8", null);
        out.add(XMLInputStreamFactory.newInstance().newInputStream(new StringReader(request(null).replace("<soap:Body>",
            "<soap:Header><stamp xmlns=\"urn:h\">1</stamp></soap:Header><soap:Body>"))));
        out.close();
        return w.toString();
    }

    /** The Hello service with this content of its policy file, built from its tags and deployed; the caller stops it. */
    private Server deploy(String policy) throws Exception
    {
        File src = BuiltServiceFixture.source(tmp.getRoot(), "Hello", HELLO, "Hello.wsdl");
        Files.write(new File(src, "Hello.wsse").toPath(), ("<wsSecurityPolicy xmlns=\"http://www.bea.com/2003/03/wsse/config\">"
            + policy + "</wsSecurityPolicy>").getBytes("UTF-8"));
        Server web = new BuiltServiceFixture(tmp.getRoot(), src).deploy();
        DispCache.ensureDispUnitForURI("/svc/Hello.jws");
        return web;
    }

    @Test
    public void usernameTokenIsRequired() throws Exception
    {
        File users = tmp.newFile("users.properties");
        Files.write(users.toPath(), "joe=joepass\n".getBytes("UTF-8"));
        System.setProperty("wlw.users", users.getPath());
        Server web = deploy("<wsSecurityIn><token tokenType=\"username\"/></wsSecurityIn>");
        try {
            LocalConnector http = web.getBean(LocalConnector.class);

            String ok = JwsServiceTest.post(http, "text/xml", "twice", request("joepass"));
            assertTrue(ok, ok.startsWith("HTTP/1.1 200") && ok.contains("<twiceResult>42</twiceResult>"));

            String none = JwsServiceTest.post(http, "text/xml", "twice", request(null));
            assertTrue(none, none.contains("<faultcode>SOAP-ENV:Client</faultcode>") && none.contains("SecurityTokenUnavailable") && !none.contains("twiceResult"));

            String wrong = JwsServiceTest.post(http, "text/xml", "twice", request("guess"));
            assertTrue(wrong, wrong.contains("secext}FailedAuthentication</faultstring>") && !wrong.contains("twiceResult"));
        }
        finally {
            System.clearProperty("wlw.users");
            web.stop();
        }
    }

    /** An inbound policy requiring no token, encryption or signature lets a plain request through. */
    @Test
    public void inboundPolicyRequiringNothingPassesPlainRequest() throws Exception
    {
        String env = request(null);
        XMLInputStream verified = new WLWInboundWSSEImpl().verifySecurity(
            XMLInputStreamFactory.newInstance().newInputStream(new ByteArrayInputStream(env.getBytes("UTF-8"))),
            WsSecurityPolicyDocument.Factory.parse("<wsSecurityPolicy xmlns=\"http://www.bea.com/2003/03/wsse/config\"><wsSecurityIn>"
                + "<signatureRequired>false</signatureRequired></wsSecurityIn></wsSecurityPolicy>")).removeWsseVerifiedStream();
        assertNotNull(verified);
    }

    /**
     * A policy signing the response with the server's key (its policy names no key store): the server's identity key
     * store, named by the settings, signs it, and the signature verifies; a wrong pass phrase of that store answers
     * with the fault of the store that cannot be read.
     */
    @Test
    public void responseSignedWithTheServerKey() throws Exception
    {
        File ks = keyStore();
        System.setProperty("wlw.keyStore", ks.getPath());
        System.setProperty("wlw.keyStorePassword", "storepass");
        Server web = deploy("<wsSecurityOut><signatureKey><alias>server</alias><password>keypass</password></signatureKey></wsSecurityOut>");
        try {
            LocalConnector http = web.getBean(LocalConnector.class);
            String signed = JwsServiceTest.post(http, "text/xml", "twice", request(null));
            assertTrue(signed, signed.startsWith("HTTP/1.1 200") && signed.contains("SignatureValue"));
            String env = signed.substring(signed.indexOf("<"));
            XMLInputStream verified = new WLWInboundWSSEImpl().verifySecurity(
                XMLInputStreamFactory.newInstance().newInputStream(new ByteArrayInputStream(env.getBytes("UTF-8"))),
                WsSecurityPolicyDocument.Factory.parse("<wsSecurityPolicy xmlns=\"http://www.bea.com/2003/03/wsse/config\"><wsSecurityIn>"
                    + "<signatureRequired>true</signatureRequired></wsSecurityIn></wsSecurityPolicy>")).removeWsseVerifiedStream();
            assertNotNull(verified);

            System.setProperty("wlw.keyStorePassword", "guess");
            String wrong = JwsServiceTest.post(http, "text/xml", "twice", request(null));
            assertTrue(wrong, wrong.contains("cannot read the server key store") && !wrong.contains("twiceResult"));
        }
        finally {
            System.clearProperty("wlw.keyStore");
            System.clearProperty("wlw.keyStorePassword");
            web.stop();
        }
    }

    /** A policy requiring a signature (of the entire body) refuses a request whose signature covers only a header element. */
    @Test
    public void signatureMustCoverTheBody() throws Exception
    {
        File ks = keyStore();
        Server web = deploy("<wsSecurityIn><signatureRequired>true</signatureRequired></wsSecurityIn>");
        try {
            LocalConnector http = web.getBean(LocalConnector.class);

            String body = JwsServiceTest.post(http, "text/xml", "twice", signedRequest(ks, true));
            assertTrue(body, body.startsWith("HTTP/1.1 200") && body.contains("<twiceResult>42</twiceResult>"));

            String header = JwsServiceTest.post(http, "text/xml", "twice", signedRequest(ks, false));
            assertTrue(header, header.contains("<faultcode>SOAP-ENV:Client</faultcode>") && header.contains("wsseMsgBodyFailedSecCheck")
                && !header.contains("twiceResult"));
        }
        finally {
            web.stop();
        }
    }
}
