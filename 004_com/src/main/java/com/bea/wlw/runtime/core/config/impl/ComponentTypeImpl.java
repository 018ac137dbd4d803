/*
 * Backs a component element with two attributes, a string URI and a boolean default, both held in
 * the XmlBeans store rather than in fields. Each accessor locks monitor(), calls check_orphaned(),
 * and then finds or creates the attribute node by its QName. Reads of default fall back to the
 * schema's default value when the attribute is absent, whereas isSetDefault reports only whether
 * the attribute is literally present.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.ComponentType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML componentType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a complex type.
 */
public class ComponentTypeImpl extends XmlComplexContentImpl implements ComponentType {
    public ComponentTypeImpl(SchemaType sType) {
        super(sType);
    }

    private static final QName URI$0     = new QName("", "URI");
    private static final QName DEFAULT$2 = new QName("", "default");

    /**
     * Gets the "URI" attribute
     */
    public String getURI() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(URI$0);
            // A missing URI attribute gives null.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "URI" attribute
     */
    public XmlString xgetURI() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(URI$0);
            return target;
        }
    }

    /**
     * Sets the "URI" attribute
     */
    public void setURI(String uri) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(URI$0);
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(URI$0);
            }
            target.setStringValue(uri);
        }
    }

    /**
     * Sets (as xml) the "URI" attribute
     */
    public void xsetURI(XmlString uri) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(URI$0);
            if (target == null) {
                target = (XmlString)get_store().add_attribute_user(URI$0);
            }
            target.set(uri);
        }
    }

    /**
     * Gets the "default" attribute
     */
    public boolean getDefault() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Lookup order is the attribute written in the document, then the schema default, then
            // false: for a component element with no default attribute and no schema default,
            // getDefault returns false, and with default="true" written it returns true.
            target = (SimpleValue)get_store().find_attribute_user(DEFAULT$2);
            if (target == null) {
                target = (SimpleValue)get_default_attribute_value(DEFAULT$2);
            }
            if (target == null) {
                return false;
            }
            return target.getBooleanValue();
        }
    }

    /**
     * Gets (as xml) the "default" attribute
     */
    public XmlBoolean xgetDefault() {
        synchronized (monitor()) {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_attribute_user(DEFAULT$2);
            if (target == null) {
                // When the attribute is absent this returns the schema default value, or null if
                // the schema gives none.
                target = (XmlBoolean)get_default_attribute_value(DEFAULT$2);
            }
            return target;
        }
    }

    /**
     * True if has "default" attribute
     */
    public boolean isSetDefault() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence only: an explicitly written value equal to the schema default still counts
            // as set.
            return get_store().find_attribute_user(DEFAULT$2) != null;
        }
    }

    /**
     * Sets the "default" attribute
     */
    public void setDefault(boolean xdefault) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(DEFAULT$2);
            // Creating the attribute on first write means setDefault(false) writes default="false"
            // explicitly, after which isSetDefault returns true.
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(DEFAULT$2);
            }
            target.setBooleanValue(xdefault);
        }
    }

    /**
     * Sets (as xml) the "default" attribute
     */
    public void xsetDefault(XmlBoolean xdefault) {
        synchronized (monitor()) {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_attribute_user(DEFAULT$2);
            if (target == null) {
                target = (XmlBoolean)get_store().add_attribute_user(DEFAULT$2);
            }
            target.set(xdefault);
        }
    }

    /**
     * Unsets the "default" attribute
     */
    public void unsetDefault() {
        synchronized (monitor()) {
            check_orphaned();
            // Once removed, getDefault and xgetDefault fall back to the schema default again.
            get_store().remove_attribute(DEFAULT$2);
        }
    }
}
