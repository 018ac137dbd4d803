// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies; new messages are empty.
package weblogic.webservice.core.soap;

public class MessageFactoryImpl extends javax.xml.soap.MessageFactory {
    public MessageFactoryImpl() {
    }
    /** An empty message (no parts, no attachments). */
    public javax.xml.soap.SOAPMessage createMessage() throws javax.xml.soap.SOAPException { return new SOAPMessageImpl(); }
    public javax.xml.soap.SOAPMessage createMessage(javax.xml.soap.MimeHeaders a0, java.io.InputStream a1) throws java.io.IOException, javax.xml.soap.SOAPException { return null; }
}
