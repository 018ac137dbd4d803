package com.bea.wlw.runtime.jws.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.runtime.jws.wssecurity.exception.WLWWSSEException;
import com.bea.wlw.runtime.jws.wssecurity.outbound.WLWOutboundWSSEUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.xml.soap.SOAPMessage;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.webservice.WLMessageContext;

/**
 * A message signed and encrypted on the way out (the policy's signature and encryption keys) and
 * decrypted and checked on the way in (encryption and signature required).
 */
public class SecuredSoapResponseTest {
    private static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static WsSecurityPolicyDocument policy;

    @BeforeClass
    public static void makeKeys() throws Exception {
        File ks = new File(tmp.getRoot(), "keys.jks");
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
            "-genkeypair", "-keystore", ks.getPath(), "-storetype", "JKS", "-storepass", "storepass",
            "-keypass", "keypass", "-alias", "signer", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=signer", "-validity", "2").redirectErrorStream(true).start();
        assertEquals(new String(p.getInputStream().readAllBytes()), 0, p.waitFor());
        policy = WsSecurityPolicyDocument.Factory.parse(
            "<wsSecurityPolicy xmlns=\"http://www.bea.com/2003/03/wsse/config\">"
            + "<wsSecurityIn><encryptionRequired><decryptionKey><alias>signer</alias><password>keypass</password>"
            + "</decryptionKey></encryptionRequired><signatureRequired>true</signatureRequired></wsSecurityIn>"
            + "<wsSecurityOut><encryption><encryptionKey><alias>signer</alias></encryptionKey></encryption>"
            + "<signatureKey><alias>signer</alias><password>keypass</password></signatureKey></wsSecurityOut>"
            + "<keyStore><keyStoreLocation>" + ks.getAbsolutePath() + "</keyStoreLocation>"
            + "<keyStorePassword>storepass</keyStorePassword></keyStore></wsSecurityPolicy>");
    }

    private static WLMessageContext message(String envelope) throws Exception {
        SOAPMessage msg = SAAJUtil.inputStream2SOAPMessage(new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
        return SAAJUtil.createMessageContext(msg);
    }

    private static String secured() throws Exception {
        WLMessageContext mc = message("<e:Envelope xmlns:e=\"" + SOAP11 + "\"><e:Body>"
            + "<m:placeResponse xmlns:m=\"urn:orders\"><m:id>42</m:id></m:placeResponse></e:Body></e:Envelope>");
        WLWOutboundWSSEUtil.securePayload(policy, null, mc, SOAP11);
        return SAAJUtil.SOAPPart2String(mc.getMessage());
    }

    @Test
    public void signedMessageIsCheckedIn() throws Exception {
        String secured = secured();
        assertTrue(secured, secured.contains("SignatureValue") && secured.contains("EncryptedData") && !secured.contains(">42<"));

        WLMessageContext in = message(secured);
        SoapResponse resp = new SoapResponse(in, null, null, policy, Protocol.HTTP_SOAP, false);

        assertFalse(resp.faultOccurred());
        assertTrue(SAAJUtil.SOAPPart2String(in.getMessage()).contains("<m:id>42</m:id>"));
        assertEquals(1, resp.getHeaders().length);
        assertEquals(0, resp.getHeaders()[0].getElementsByTagNameNS("*", "Security").getLength());
    }

    @Test
    public void changedSignatureFailsTheCheck() throws Exception {
        String secured = secured();
        int at = secured.indexOf("SignatureValue>") + "SignatureValue>".length();
        String tampered = secured.substring(0, at) + (secured.charAt(at) == 'A' ? 'B' : 'A') + secured.substring(at + 1);
        try {
            new SoapResponse(message(tampered), null, null, policy, Protocol.HTTP_SOAP, false);
            fail("a changed body passed the signature check");
        } catch (WLWWSSEException expected) {
            assertTrue(expected.toString(), expected.toString().contains("does not verify"));
        }
    }
}
