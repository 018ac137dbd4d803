/*
 * Binds a complex XML element with two child elements, a "class-name" string and a "protocol"
 * enumeration, to typed Java accessors. Every accessor follows the same order: lock the shared
 * monitor, call check_orphaned, then look up the first child with the matching QName in the
 * backing store. Getters return null when that child is absent. Setters add the child only when it
 * is missing, so repeated sets overwrite one element instead of adding more. The plain methods
 * work with a String or an enum value, while the x-prefixed methods work with whole XML value
 * objects, and ClassNameImpl is the typed holder for class-name.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.ProtocolType;
import com.bea.wlw.runtime.core.config.RunTimeServiceType;
import com.bea.xbean.values.JavaStringHolderEx;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;

import javax.xml.namespace.QName;

/**
 * An XML runTimeServiceType.
 *
 * This is a complex type.
 */
public class RunTimeServiceTypeImpl extends XmlComplexContentImpl implements RunTimeServiceType {
    /**
     * Constructor for <code>com.bea.wlw.runtime.core.config.RunTimeServiceType</code>.
     */
    public RunTimeServiceTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Keys for finding the two child elements in the store; they share one namespace and differ
     * only in local name, so a typo here makes lookups silently return null.
     */
    private static final QName CLASS_NAME = new QName("http://www.bea.com/2003/03/wlw/config/", "class-name");
    private static final QName PROTOCOL = new QName("http://www.bea.com/2003/03/wlw/config/", "protocol");

    /**
     * Gets the "class-name" element
     */
    public String getClassName() {
        // Holding the store's monitor across find and add keeps another thread from inserting the
        // same element between the null check and the add.
        synchronized(monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Index 0 picks the first class-name child, so any later duplicates in the document
            // are ignored.
            target = (SimpleValue) get_store().find_element_user(CLASS_NAME, 0);
            // An absent element yields null rather than an empty string, letting callers tell "not
            // set" from "set to empty".
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "class-name" element
     */
    public RunTimeServiceType.ClassName xgetClassName() {
        synchronized(monitor()) {
            check_orphaned();
            RunTimeServiceType.ClassName target = null;
            // Returns the element object held in the store, or null if there is none, without
            // creating it.
            target = (RunTimeServiceType.ClassName) get_store().find_element_user(CLASS_NAME, 0);
            return target;
        }
    }

    /**
     * Sets the "class-name" element
     */
    public void setClassName(String className) {
        synchronized(monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(CLASS_NAME, 0);
            // For example, calling setClassName("A") then setClassName("B") adds the element once
            // and then overwrites it, leaving one class-name holding "B".
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(CLASS_NAME);
            }
            target.setStringValue(className);
        }
    }

    /**
     * Sets (as xml) the "class-name" element
     */
    public void xsetClassName(RunTimeServiceType.ClassName className) {
        synchronized(monitor()) {
            check_orphaned();
            RunTimeServiceType.ClassName target = null;
            target = (RunTimeServiceType.ClassName) get_store().find_element_user(CLASS_NAME, 0);
            if (target == null) {
                target = (RunTimeServiceType.ClassName) get_store().add_element_user(CLASS_NAME);
            }
            // set copies the given holder's value into the stored element rather than inserting
            // the argument object itself.
            target.set(className);
        }
    }

    /**
     * Gets the "protocol" element
     */
    public com.bea.wlw.runtime.core.config.ProtocolType.Enum getProtocol() {
        synchronized(monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(PROTOCOL, 0);
            if (target == null) {
                return null;
            }
            // The cast relies on the protocol element's schema type being ProtocolType, whose enum
            // values are ProtocolType.Enum instances.
            return (com.bea.wlw.runtime.core.config.ProtocolType.Enum) target.getEnumValue();
        }
    }

    /**
     * Gets (as xml) the "protocol" element
     */
    public ProtocolType xgetProtocol() {
        synchronized(monitor()) {
            check_orphaned();
            ProtocolType target = null;
            target = (ProtocolType) get_store().find_element_user(PROTOCOL, 0);
            return target;
        }
    }

    /**
     * Sets the "protocol" element
     */
    public void setProtocol(com.bea.wlw.runtime.core.config.ProtocolType.Enum protocol) {
        synchronized(monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(PROTOCOL, 0);
            // Same create-on-first-set rule as class-name, keeping at most one protocol element
            // written by this class.
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(PROTOCOL);
            }
            target.setEnumValue(protocol);
        }
    }

    /**
     * Sets (as xml) the "protocol" element
     */
    public void xsetProtocol(ProtocolType protocol) {
        synchronized(monitor()) {
            check_orphaned();
            ProtocolType target = null;
            target = (ProtocolType) get_store().find_element_user(PROTOCOL, 0);
            if (target == null) {
                target = (ProtocolType) get_store().add_element_user(PROTOCOL);
            }
            // Copies the value of the passed ProtocolType into the existing or newly added
            // element.
            target.set(protocol);
        }
    }
    /**
     * An XML class-name.
     *
     * This is an atomic string type.
     */
    public static class ClassNameImpl extends JavaStringHolderEx implements RunTimeServiceType.ClassName {
        /**
         * The public constructor always passes false to the holder base, while the protected one
         * lets subclasses choose that flag.
         */
        public ClassNameImpl(SchemaType sType) {
            super(sType, false);
        }
        
            protected ClassNameImpl(SchemaType sType, boolean b) {
            super(sType, b);
        }
    }
}
