// Stand-in for the host server's web-service stack: its SAAJ message, passing every call on to a
// message of the served SAAJ implementation. setSOAP11/setSOAP12 choose the SOAP version of a
// message whose content is still to be set.
package weblogic.webservice.core.soap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import com.sun.xml.messaging.saaj.soap.ver1_1.SOAPMessageFactory1_1Impl;
import com.sun.xml.messaging.saaj.soap.ver1_2.SOAPMessageFactory1_2Impl;

public class SOAPMessageImpl extends SOAPMessage implements weblogic.webservice.WLSOAPMessage {
    private SOAPMessage delegate;
    private boolean soap12;
    private boolean read;
    private final SOAPPartImpl part = new SOAPPartImpl(this);

    static MessageFactory factory(boolean soap12) {
        return soap12 ? new SOAPMessageFactory1_2Impl() : new SOAPMessageFactory1_1Impl();
    }

    SOAPMessageImpl(boolean soap12) throws SOAPException {
        this.soap12 = soap12;
        this.delegate = streamed(factory(soap12).createMessage());
    }

    SOAPMessageImpl(SOAPMessage read, boolean soap12) throws SOAPException {
        this.delegate = streamed(read);
        this.soap12 = soap12;
        this.read = true;
    }

    /**
     * The served implementation reads the envelope with StAX: its other way goes through the
     * JAXP transformer factory, which on this class path is an old Xalan that fails on it.
     */
    private static SOAPMessage streamed(SOAPMessage m) throws SOAPException {
        m.setProperty("saaj.lazy.soap.body", Boolean.TRUE);
        return m;
    }

    SOAPMessage delegate() {
        return delegate;
    }

    public boolean isSOAP12() {
        return soap12;
    }

    public void setSOAP11() {
        setVersion(false);
    }

    public void setSOAP12() {
        setVersion(true);
    }

    private void setVersion(boolean v12) {
        // A message read from a stream keeps the version its content has.
        if (v12 != soap12 && !read) {
            try {
                delegate = streamed(factory(v12).createMessage());
            } catch (SOAPException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
        soap12 = v12;
    }

    public void addAttachmentPart(AttachmentPart attachment) { delegate.addAttachmentPart(attachment); }
    public int countAttachments() { return delegate.countAttachments(); }
    public AttachmentPart createAttachmentPart() { return delegate.createAttachmentPart(); }
    public AttachmentPart getAttachment(SOAPElement element) throws SOAPException { return delegate.getAttachment(element); }
    public Iterator getAttachments() { return delegate.getAttachments(); }
    public Iterator getAttachments(MimeHeaders headers) { return delegate.getAttachments(headers); }
    public javax.xml.soap.SOAPBody getSOAPBody() throws SOAPException { return delegate.getSOAPBody(); }
    public javax.xml.soap.SOAPHeader getSOAPHeader() throws SOAPException { return delegate.getSOAPHeader(); }
    public String getContentDescription() { return delegate.getContentDescription(); }
    public MimeHeaders getMimeHeaders() { return delegate.getMimeHeaders(); }
    public javax.xml.soap.SOAPPart getSOAPPart() { return part; }
    public void removeAllAttachments() { delegate.removeAllAttachments(); }
    public void removeAttachments(MimeHeaders headers) { delegate.removeAttachments(headers); }
    public void saveChanges() throws SOAPException { delegate.saveChanges(); }
    public boolean saveRequired() { return delegate.saveRequired(); }
    public void setContentDescription(String description) { delegate.setContentDescription(description); }
    public Object getProperty(String property) throws SOAPException { return delegate.getProperty(property); }
    public void setProperty(String property, Object value) throws SOAPException { delegate.setProperty(property, value); }

    /** The content type of the whole message (multipart when it has attachments). */
    public String getContentType() {
        try {
            if (delegate.saveRequired()) {
                delegate.saveChanges();
            }
        } catch (SOAPException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        String[] ct = delegate.getMimeHeaders().getHeader("Content-Type");
        return ct == null || ct.length == 0 ? null : ct[0];
    }

    public void writeTo(OutputStream out) throws SOAPException, IOException {
        delegate.writeTo(out);
    }
}
