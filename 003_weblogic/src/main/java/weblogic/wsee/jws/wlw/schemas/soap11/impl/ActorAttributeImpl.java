/*
 * Gives typed read, write and remove access to the SOAP 1.1 envelope-namespace "actor" attribute
 * held in an XMLBeans store. Each method locks the object's monitor, checks that the object is
 * still attached, and then finds, adds or removes the attribute by one QName. Setters create the
 * attribute when it is absent, so they work whether or not it was set before.
 */
package weblogic.wsee.jws.wlw.schemas.soap11.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import weblogic.wsee.jws.wlw.schemas.soap11.ActorAttribute;

public class ActorAttributeImpl extends XmlComplexContentImpl implements ActorAttribute {

    public ActorAttributeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * All accessors key on this namespace-qualified name; an unqualified "actor" attribute is not
     * matched.
     */
    private static final QName ACTOR$0 = new QName(
            "http://schemas.xmlsoap.org/soap/envelope/", "actor");

    /**
     * Gets the "actor" attribute
     */
    public String getActor() {
        synchronized (monitor()) {
            // Fails if this object has been detached from its document, before the store is
            // touched.
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                    .find_attribute_user(ACTOR$0);
            // Null means the attribute is absent, which is different from an attribute whose value
            // is an empty string.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "actor" attribute
     */
    public XmlAnyURI xgetActor() {
        synchronized (monitor()) {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI) get_store()
                    .find_attribute_user(ACTOR$0);
            // Returns the live typed attribute, or null when it is absent.
            return target;
        }
    }

    /**
     * True if has "actor" attribute
     */
    public boolean isSetActor() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence only; an attribute with an empty value still counts as set.
            return get_store().find_attribute_user(ACTOR$0) != null;
        }
    }

    /**
     * Sets the "actor" attribute
     */
    public void setActor(String actor) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                    .find_attribute_user(ACTOR$0);
            // The attribute is created on first set; later sets reuse the same one rather than
            // adding duplicates.
            if (target == null) {
                target = (SimpleValue) get_store()
                        .add_attribute_user(ACTOR$0);
            }
            target.setStringValue(actor);
        }
    }

    /**
     * Sets (as xml) the "actor" attribute
     */
    public void xsetActor(XmlAnyURI actor) {
        synchronized (monitor()) {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI) get_store()
                    .find_attribute_user(ACTOR$0);
            if (target == null) {
                // Same create-if-absent rule as setActor, but the value is set from a typed anyURI
                // instead of a string.
                target = (XmlAnyURI) get_store()
                        .add_attribute_user(ACTOR$0);
            }
            target.set(actor);
        }
    }

    /**
     * Unsets the "actor" attribute
     */
    public void unsetActor() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(ACTOR$0);
        }
    }
}
