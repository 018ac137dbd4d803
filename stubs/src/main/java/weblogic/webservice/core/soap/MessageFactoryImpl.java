// Stand-in for the host server's web-service stack: its SAAJ message factory. Messages are the
// served SAAJ implementation's, wrapped in SOAPMessageImpl; a read message is SOAP 1.2 when its
// content type is application/soap+xml, else SOAP 1.1.
package weblogic.webservice.core.soap;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

public class MessageFactoryImpl extends javax.xml.soap.MessageFactory {
    public MessageFactoryImpl() {
    }

    public SOAPMessage createMessage() throws SOAPException {
        return new SOAPMessageImpl(false);
    }

    public SOAPMessage createMessage(MimeHeaders headers, InputStream in) throws IOException, SOAPException {
        String[] ct = headers == null ? null : headers.getHeader("Content-Type");
        boolean soap12 = ct != null && ct.length > 0 && ct[0] != null
                && ct[0].toLowerCase().startsWith("application/soap+xml");
        return new SOAPMessageImpl(SOAPMessageImpl.factory(soap12).createMessage(headers, in), soap12);
    }
}
