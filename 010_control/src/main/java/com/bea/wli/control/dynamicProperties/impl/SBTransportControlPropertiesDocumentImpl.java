/*
 * Gives typed access, on the XMLBeans runtime, to an XML document whose root is the
 * SBTransportControlProperties element in the dynamicProperties namespace, and to the four child
 * elements of that root. Every accessor first takes the lock from monitor() and calls
 * check_orphaned(), then works on the backing store by QName. The outer class reaches the root
 * element. The nested class reads ServiceURI, JndiURL, Username and Password as strings, writes
 * only the first two, and tests only the last two for presence. A read of an absent element gives
 * null rather than adding one.
 */
package com.bea.wli.control.dynamicProperties.impl;

import com.bea.wli.control.dynamicProperties.SBTransportControlPropertiesDocument;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;

import javax.xml.namespace.QName;

/**
 * A document containing one SBTransportControlProperties element.
 * <p/>
 * This is a complex type.
 */
public class SBTransportControlPropertiesDocumentImpl extends XmlComplexContentImpl implements SBTransportControlPropertiesDocument {
    /**
     * The store matches children by this QName, so both the namespace and the local name must
     * equal those in the document, or the find and add calls below miss the element.
     */
    private static final QName SBTRANSPORTCONTROLPROPERTIES$0 =
            new QName("http://www.bea.com/wli/control/dynamicProperties", "SBTransportControlProperties");

    public SBTransportControlPropertiesDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "SBTransportControlProperties" element
     */
    public SBTransportControlProperties getSBTransportControlProperties() {
        // monitor() gives one lock for the whole document tree, so calls from several threads on
        // the same tree run one at a time.
        synchronized (monitor()) {
            // Throws if this object has been cut off from its document, for example after its
            // element was removed or replaced, so a stale handle is not read or written.
            check_orphaned();
            SBTransportControlProperties target = null;
            // Index 0 takes the first child with this QName; the store gives null when there is
            // none.
            target = (SBTransportControlProperties) get_store().find_element_user(SBTRANSPORTCONTROLPROPERTIES$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "SBTransportControlProperties" element
     */
    public void setSBTransportControlProperties(SBTransportControlProperties sBTransportControlProperties) {
        synchronized (monitor()) {
            check_orphaned();
            SBTransportControlProperties target = null;
            // The existing root is reused so that the document keeps a single root; a new empty
            // one is appended only when none is present, before the copy.
            target = (SBTransportControlProperties) get_store().find_element_user(SBTRANSPORTCONTROLPROPERTIES$0, 0);
            if (target == null) {
                target = (SBTransportControlProperties) get_store().add_element_user(SBTRANSPORTCONTROLPROPERTIES$0);
            }
            // set copies the content of the argument into the element held by this document; the
            // argument is not attached, so later changes to it do not show here.
            target.set(sBTransportControlProperties);
        }
    }

    /**
     * Appends and returns a new empty "SBTransportControlProperties" element
     */
    public SBTransportControlProperties addNewSBTransportControlProperties() {
        synchronized (monitor()) {
            check_orphaned();
            SBTransportControlProperties target = null;
            // Appends without looking for an existing element, so calling this on a document that
            // already has a root gives a second root.
            target = (SBTransportControlProperties) get_store().add_element_user(SBTRANSPORTCONTROLPROPERTIES$0);
            return target;
        }
    }

    /**
     * An XML SBTransportControlProperties.
     * <p/>
     * This is a complex type.
     */
    public static class SBTransportControlPropertiesImpl extends XmlComplexContentImpl implements SBTransportControlProperties {
        private static final QName SERVICEURI$0 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "ServiceURI");
        private static final QName JNDIURL$2 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "JndiURL");
        private static final QName USERNAME$4 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "Username");
        private static final QName PASSWORD$6 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "Password");

        public SBTransportControlPropertiesImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets the "ServiceURI" element
         */
        public String getServiceURI() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(SERVICEURI$0, 0);
                if (target == null) {
                    return null;
                }
                // getStringValue gives the element's text, so an empty ServiceURI element gives an
                // empty string, while a missing one gives null.
                return target.getStringValue();
            }
        }

        /**
         * Sets the "ServiceURI" element
         */
        public void setServiceURI(String serviceURI) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Overwrites the first ServiceURI in place and appends the element only if none
                // exists, so a second call replaces the value rather than adding another element.
                target = (SimpleValue) get_store().find_element_user(SERVICEURI$0, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(SERVICEURI$0);
                }
                target.setStringValue(serviceURI);
            }
        }

        /**
         * Gets the "JndiURL" element
         */
        public String getJndiURL() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(JNDIURL$2, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "JndiURL" element
         */
        public void setJndiURL(String jndiURL) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(JNDIURL$2, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(JNDIURL$2);
                }
                target.setStringValue(jndiURL);
            }
        }

        /**
         * Gets the "Username" element
         */
        public String getUsername() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(USERNAME$4, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * True if has "Username" element
         */
        public boolean isSetUsername() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts children instead of reading text, so an empty Username element still
                // counts as set, while getUsername returns an empty string for it.
                return get_store().count_elements(USERNAME$4) != 0;
            }
        }

        /**
         * Gets the "Password" element
         */
        public String getPassword() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(PASSWORD$6, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * True if has "Password" element
         */
        public boolean isSetPassword() {
            synchronized (monitor()) {
                check_orphaned();
                // Same presence test as for Username: an empty Password element counts as set.
                return get_store().count_elements(PASSWORD$6) != 0;
            }
        }
    }
}
