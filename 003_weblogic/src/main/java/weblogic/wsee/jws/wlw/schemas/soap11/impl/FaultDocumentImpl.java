/*
 * Provides access to a document rooted at a single SOAP 1.1 Fault element held in an XMLBeans
 * store. Each method synchronizes on the store's monitor and verifies that the object is still
 * attached before touching the store. Get and set operate on the first Fault element found under
 * the Fault QName.
 */
package weblogic.wsee.jws.wlw.schemas.soap11.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import weblogic.wsee.jws.wlw.schemas.soap11.Fault;
import weblogic.wsee.jws.wlw.schemas.soap11.FaultDocument;

/**
 * A document containing one Fault(@http://schemas.xmlsoap.org/soap/envelope/)
 * element.
 * <p/>
 * This is a complex type.
 */
public class FaultDocumentImpl extends XmlComplexContentImpl implements FaultDocument {

    public FaultDocumentImpl(SchemaType sType) {
        super(sType);
    }

    private static final QName FAULT$0 = new QName(
            "http://schemas.xmlsoap.org/soap/envelope/", "Fault");

    /**
     * Gets the "Fault" element
     */
    public Fault getFault() {
        synchronized (monitor()) {
            check_orphaned();
            Fault target = null;
            target = (Fault) get_store()
                    .find_element_user(FAULT$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Fault" element
     */
    public void setFault(Fault fault) {
        synchronized (monitor()) {
            check_orphaned();
            Fault target = null;
            target = (Fault) get_store().find_element_user(FAULT$0, 0);
            // Ensures a target exists before set, so setting on an empty document creates the
            // Fault rather than failing.
            if (target == null) {
                target = (Fault) get_store().add_element_user(FAULT$0);
            }
            target.set(fault);
        }
    }

    /**
     * Appends and returns a new empty "Fault" element
     */
    public Fault addNewFault() {
        synchronized (monitor()) {
            check_orphaned();
            Fault target = null;
            // Always appends, even if a Fault is already present, and returns the new empty
            // element for the caller to fill in.
            target = (Fault) get_store().add_element_user(FAULT$0);
            return target;
        }
    }
}
