// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core.soap;

public class SOAPMessageImpl extends javax.xml.soap.SOAPMessage {
    public SOAPMessageImpl() {
    }
    public void addAttachmentPart(javax.xml.soap.AttachmentPart a0) { }
    public int countAttachments() { return 0; }
    public javax.xml.soap.AttachmentPart createAttachmentPart() { return null; }
    public javax.xml.soap.AttachmentPart getAttachment(javax.xml.soap.SOAPElement a0) throws javax.xml.soap.SOAPException { return null; }
    public java.util.Iterator getAttachments() { return null; }
    public java.util.Iterator getAttachments(javax.xml.soap.MimeHeaders a0) { return null; }
    public java.lang.String getContentDescription() { return null; }
    public java.lang.String getContentType() { return null; }
    public javax.xml.soap.MimeHeaders getMimeHeaders() { return null; }
    public javax.xml.soap.SOAPPart getSOAPPart() { return null; }
    public void removeAllAttachments() { }
    public void removeAttachments(javax.xml.soap.MimeHeaders a0) { }
    public void saveChanges() throws javax.xml.soap.SOAPException { }
    public boolean saveRequired() { return false; }
    public void setContentDescription(java.lang.String a0) { }
    public void setSOAP11() { }
    public void setSOAP12() { }
    public void writeTo(java.io.OutputStream a0) throws javax.xml.soap.SOAPException, java.io.IOException { }
}
