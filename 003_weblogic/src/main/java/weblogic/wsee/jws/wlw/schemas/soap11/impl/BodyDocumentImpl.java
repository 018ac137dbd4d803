/*
 * Wraps a document whose root is a single SOAP 1.1 envelope-namespace Body element, exposing it
 * through an XMLBeans store. Each accessor locks the monitor and checks that the object is still
 * attached. It then reads, replaces or appends the element at index 0 under one QName.
 */
package weblogic.wsee.jws.wlw.schemas.soap11.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import weblogic.wsee.jws.wlw.schemas.soap11.Body;
import weblogic.wsee.jws.wlw.schemas.soap11.BodyDocument;

/**
 * A document containing one Body(@http://schemas.xmlsoap.org/soap/envelope/)
 * element.
 * <p/>
 * This is a complex type.
 */
public class BodyDocumentImpl extends XmlComplexContentImpl implements BodyDocument {

    public BodyDocumentImpl(SchemaType sType) {
        super(sType);
    }

    private static final QName BODY$0 = new QName(
            "http://schemas.xmlsoap.org/soap/envelope/", "Body");

    /**
     * Gets the "Body" element
     */
    public Body getBody() {
        synchronized (monitor()) {
            check_orphaned();
            Body target = null;
            target = (Body) get_store()
                    .find_element_user(BODY$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Body" element
     */
    public void setBody(Body body) {
        synchronized (monitor()) {
            check_orphaned();
            Body target = null;
            target = (Body) get_store().find_element_user(BODY$0, 0);
            // When no Body exists yet, one is added so set always has a target; otherwise the
            // existing first Body is overwritten.
            if (target == null) {
                target = (Body) get_store().add_element_user(BODY$0);
            }
            target.set(body);
        }
    }

    /**
     * Appends and returns a new empty "Body" element
     */
    public Body addNewBody() {
        synchronized (monitor()) {
            check_orphaned();
            Body target = null;
            // Appends unconditionally, unlike setBody, so calling it when a Body already exists
            // adds a second one.
            target = (Body) get_store().add_element_user(BODY$0);
            return target;
        }
    }
}
