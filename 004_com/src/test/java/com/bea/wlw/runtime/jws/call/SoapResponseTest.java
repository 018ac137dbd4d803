package com.bea.wlw.runtime.jws.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.jws.soap.util.SAAJUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** A SOAP 1.2 reply holding a fault comes back as the wire fault of a 1.2 call. */
public class SoapResponseTest {
    @Test
    public void soap12FaultIsReadAsTheWireFault() throws Exception {
        String reply = "<e:Envelope xmlns:e=\"http://www.w3.org/2003/05/soap-envelope\"><e:Body><e:Fault>"
            + "<e:Code><e:Value>e:Receiver</e:Value></e:Code>"
            + "<e:Reason><e:Text xml:lang=\"en\">no such order</e:Text></e:Reason></e:Fault></e:Body></e:Envelope>";
        SoapResponse resp = new SoapResponse(SAAJUtil.createMessageContext(SAAJUtil.inputStream2SOAPMessage(
            new ByteArrayInputStream(reply.getBytes(StandardCharsets.UTF_8)), "application/soap+xml")),
            null, null, null, Protocol.HTTP_SOAP12, true);

        assertTrue(resp.faultOccurred());
        com.bea.control.SoapFault wire = ((SoapFault) resp.getFault()).getWireSoapFault();
        assertEquals("no such order", wire.get12Fault().getReason().getTextArray(0).getStringValue());
        assertEquals("Receiver", wire.get12Fault().getCode().getValue().getLocalPart());
    }
}
