/*
 * Wraps a document whose root is one SOAP 1.1 Envelope element and reads or writes it through an
 * XMLBeans store. Every method runs under the object's monitor after checking that the object is
 * still attached. Lookups use the Envelope QName at index 0, so only the first Envelope element is
 * ever read or replaced.
 */
package weblogic.wsee.jws.wlw.schemas.soap11.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import weblogic.wsee.jws.wlw.schemas.soap11.Envelope;
import weblogic.wsee.jws.wlw.schemas.soap11.EnvelopeDocument;

/**
 * A document containing one Envelope(@http://schemas.xmlsoap.org/soap/envelope/)
 * element.
 * <p/>
 * This is a complex type.
 */
public class EnvelopeDocumentImpl extends XmlComplexContentImpl implements EnvelopeDocument {

    public EnvelopeDocumentImpl(SchemaType sType) {
        super(sType);
    }

    private static final QName ENVELOPE$0 = new QName(
            "http://schemas.xmlsoap.org/soap/envelope/", "Envelope");

    /**
     * Gets the "Envelope" element
     */
    public Envelope getEnvelope() {
        synchronized (monitor()) {
            check_orphaned();
            Envelope target = null;
            target = (Envelope) get_store()
                    .find_element_user(ENVELOPE$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Envelope" element
     */
    public void setEnvelope(Envelope envelope) {
        synchronized (monitor()) {
            check_orphaned();
            Envelope target = null;
            target = (Envelope) get_store()
                    .find_element_user(ENVELOPE$0, 0);
            // setEnvelope reuses the first Envelope when present and creates it only when absent,
            // then copies the given content into it.
            if (target == null) {
                target = (Envelope) get_store().add_element_user(ENVELOPE$0);
            }
            target.set(envelope);
        }
    }

    /**
     * Appends and returns a new empty "Envelope" element
     */
    public Envelope addNewEnvelope() {
        synchronized (monitor()) {
            check_orphaned();
            Envelope target = null;
            // Adds a new empty Envelope without checking for an existing one; repeated calls
            // produce several Envelope children.
            target = (Envelope) get_store().add_element_user(ENVELOPE$0);
            return target;
        }
    }
}
