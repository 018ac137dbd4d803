/*
 * Reads and writes the boolean allow-declaration-override attribute of a control-tag element, on
 * top of the tag behavior inherited from BaseTagTypeImpl. Every accessor takes the lock from
 * monitor(), runs check_orphaned, and then works on the attribute in the backing store through the
 * single QName field. Readers fall back to the schema default when the attribute is absent, while
 * isSet reports only an attribute that is actually stored. Setters reuse the existing attribute or
 * add one, so it is stored at most once.
 */
package com.bea.x2003.x03.controls.impl;

import com.bea.x2003.x03.controls.ControlTagType;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlBoolean;

import javax.xml.namespace.QName;

/**
 * An XML control-tag(@http://www.bea.com/2003/03/controls/).
 *
 * This is a complex type.
 */
public class ControlTagTypeImpl extends BaseTagTypeImpl implements ControlTagType {
    
    public ControlTagTypeImpl(SchemaType sType) {
        super(sType);
    }
    
    private static final QName ALLOWDECLARATIONOVERRIDE$0 = new QName("", "allow-declaration-override");
    
    /**
     * Gets the "allow-declaration-override" attribute
     */
    public boolean getAllowDeclarationOverride() {
        // Lookup order is stored attribute, then schema default, then false. An element with
        // neither an attribute nor a default therefore reads as false, and
        // isSetAllowDeclarationOverride still returns false when the value comes only from a
        // default.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ALLOWDECLARATIONOVERRIDE$0);
            if (target == null) {
                target = (SimpleValue)get_default_attribute_value(ALLOWDECLARATIONOVERRIDE$0);
            }
            if (target == null) {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "allow-declaration-override" attribute
     */
    public XmlBoolean xgetAllowDeclarationOverride() {
        // This uses the same two-step lookup as the boolean getter but has no final fallback, so
        // it returns null when there is neither a stored attribute nor a default.
        synchronized (monitor()) {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_attribute_user(ALLOWDECLARATIONOVERRIDE$0);
            if (target == null) {
                target = (XmlBoolean)get_default_attribute_value(ALLOWDECLARATIONOVERRIDE$0);
            }
            return (XmlBoolean)target;
        }
    }
    
    /**
     * True if has "allow-declaration-override" attribute
     */
    public boolean isSetAllowDeclarationOverride() {
        // Schema defaults are ignored here; only an attribute present in the store counts.
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(ALLOWDECLARATIONOVERRIDE$0) != null;
        }
    }
    
    /**
     * Sets the "allow-declaration-override" attribute
     */
    public void setAllowDeclarationOverride(boolean allowDeclarationOverride) {
        // Finding before adding keeps a single attribute, so a second call overwrites the value
        // instead of adding another.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ALLOWDECLARATIONOVERRIDE$0);
            if (target == null) {
                target = (SimpleValue)get_store().add_attribute_user(ALLOWDECLARATIONOVERRIDE$0);
            }
            target.setBooleanValue(allowDeclarationOverride);
        }
    }
    
    /**
     * Sets (as xml) the "allow-declaration-override" attribute
     */
    public void xsetAllowDeclarationOverride(XmlBoolean allowDeclarationOverride) {
        synchronized (monitor()) {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_attribute_user(ALLOWDECLARATIONOVERRIDE$0);
            if (target == null) {
                target = (XmlBoolean)get_store().add_attribute_user(ALLOWDECLARATIONOVERRIDE$0);
            }
            target.set(allowDeclarationOverride);
        }
    }
    
    /**
     * Unsets the "allow-declaration-override" attribute
     */
    public void unsetAllowDeclarationOverride() {
        // After removal the getters report the schema default again, or false and null when there
        // is none.
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(ALLOWDECLARATIONOVERRIDE$0);
        }
    }
}
