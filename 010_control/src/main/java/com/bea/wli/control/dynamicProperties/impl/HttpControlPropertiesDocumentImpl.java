/*
 * Implements the document and element bindings on top of the XmlBeans store. Each accessor takes
 * the object's monitor, checks that the object is still attached to its store, and then finds or
 * adds the child element by its qualified name. Setters reuse the first matching child and add one
 * only when none is found, so repeated sets overwrite the value instead of appending. The addNew
 * method always appends a child.
 */
package com.bea.wli.control.dynamicProperties.impl;

import com.bea.wli.control.dynamicProperties.HttpControlPropertiesDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * A document containing one HttpControlProperties element.
 * <p/>
 * This is a complex type.
 */
public class HttpControlPropertiesDocumentImpl extends XmlComplexContentImpl implements HttpControlPropertiesDocument {
    /**
     * Key for every store lookup and insert of the root element; it must match the schema's
     * namespace and local name, or lookups find nothing.
     */
    private static final QName HTTPCONTROLPROPERTIES$0 =
            new QName("http://www.bea.com/wli/control/dynamicProperties", "HttpControlProperties");

    public HttpControlPropertiesDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "HttpControlProperties" element
     */
    public HttpControlProperties getHttpControlProperties() {
        // Holding the monitor keeps the find and the return consistent with other threads using
        // the same store.
        synchronized (monitor()) {
            check_orphaned();
            HttpControlProperties target = null;
            // Index 0 selects the first matching child; the store gives null when there is none,
            // and that null is passed on to the caller.
            target = (HttpControlProperties) get_store().find_element_user(HTTPCONTROLPROPERTIES$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "HttpControlProperties" element
     */
    public void setHttpControlProperties(HttpControlProperties httpControlProperties) {
        synchronized (monitor()) {
            check_orphaned();
            HttpControlProperties target = null;
            // Finding first means the first call creates the root element and later calls only
            // replace its content, so this method never leaves two roots.
            target = (HttpControlProperties) get_store().find_element_user(HTTPCONTROLPROPERTIES$0, 0);
            if (target == null) {
                target = (HttpControlProperties) get_store().add_element_user(HTTPCONTROLPROPERTIES$0);
            }
            // set copies the argument's contents into the stored element rather than keeping the
            // caller's reference.
            target.set(httpControlProperties);
        }
    }

    /**
     * Appends and returns a new empty "HttpControlProperties" element
     */
    public HttpControlProperties addNewHttpControlProperties() {
        synchronized (monitor()) {
            check_orphaned();
            HttpControlProperties target = null;
            // Adds without looking first, so calling this when a root already exists leaves a
            // second HttpControlProperties element.
            target = (HttpControlProperties) get_store().add_element_user(HTTPCONTROLPROPERTIES$0);
            return target;
        }
    }
    /**
     * An XML HttpControlProperties.
     * <p/>
     * This is a complex type.
     */
    public static class HttpControlPropertiesImpl extends XmlComplexContentImpl implements HttpControlProperties {
        /**
         * Qualified name of the single URLName child, used by all four URLName accessors.
         */
        private static final QName URLNAME$0 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "URLName");

        public HttpControlPropertiesImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets the "URLName" element
         */
        public String getURLName() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URLNAME$0, 0);
                if (target == null) {
                    return null;
                }
                // An absent URLName gives null; a present one gives its text content.
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "URLName" element
         */
        public XmlString xgetURLName() {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                // Returns the store's own XmlString node, or null if absent, so changes made
                // through it show up in the document.
                target = (XmlString) get_store().find_element_user(URLNAME$0, 0);
                return target;
            }
        }

        /**
         * Sets the "URLName" element
         */
        public void setURLName(String urlName) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URLNAME$0, 0);
                if (target == null) {
                    // As with the root element, the child is created only on the first set, and
                    // later sets replace its text.
                    target = (SimpleValue) get_store().add_element_user(URLNAME$0);
                }
                target.setStringValue(urlName);
            }
        }

        /**
         * Sets (as xml) the "URLName" element
         */
        public void xsetURLName(XmlString urlName) {
            synchronized (monitor()) {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(URLNAME$0, 0);
                if (target == null) {
                    target = (XmlString) get_store().add_element_user(URLNAME$0);
                }
                // Copies the XmlString's value into the existing or newly added URLName element.
                target.set(urlName);
            }
        }
    }
}
