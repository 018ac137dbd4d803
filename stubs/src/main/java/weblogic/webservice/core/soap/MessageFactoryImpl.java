// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core.soap;

public class MessageFactoryImpl extends javax.xml.soap.MessageFactory {
    public MessageFactoryImpl() {
    }
    public javax.xml.soap.SOAPMessage createMessage() throws javax.xml.soap.SOAPException { return null; }
    public javax.xml.soap.SOAPMessage createMessage(javax.xml.soap.MimeHeaders a0, java.io.InputStream a1) throws java.io.IOException, javax.xml.soap.SOAPException { return null; }
}
