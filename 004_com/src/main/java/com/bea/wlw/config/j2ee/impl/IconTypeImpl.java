/*
 * Exposes two optional unqualified child elements, small-icon and large-icon, of an XML complex
 * value, each as a string or as a typed XmlString. Both elements follow the same path: every
 * method locks the store's monitor, checks that the object is still attached, and then works on
 * occurrence 0 of the element's QName. Getters return null when the element is absent and setters
 * append it first when needed. isSet reports presence by counting elements, and unset removes the
 * first occurrence, so callers can check presence without reading the text.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.IconType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML icon type.
 *
 * This is a complex type.
 */
public class IconTypeImpl extends XmlComplexContentImpl implements IconType
{
    public IconTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Both names use the empty namespace URI, so only unqualified small-icon and large-icon
     * children match.
     */
    private static final QName SMALLICON$0 = 
        new QName("", "small-icon");
    private static final QName LARGEICON$2 = 
        new QName("", "large-icon");
    
    
    /**
     * Gets the "small-icon" element
     */
    public String getSmallIcon()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(SMALLICON$0, 0);
            // An absent small-icon gives null; only a present element reaches getStringValue.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "small-icon" element
     */
    public XmlString xgetSmallIcon()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Null comes back here too when small-icon is absent, so typed callers need the same
            // null check.
            target = (XmlString)get_store().find_element_user(SMALLICON$0, 0);
            return target;
        }
    }
    
    /**
     * True if has "small-icon" element
     */
    public boolean isSetSmallIcon()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // This counts every small-icon child, so it is true for one or more occurrences, even
            // though the other accessors only ever read or write occurrence 0.
            return get_store().count_elements(SMALLICON$0) != 0;
        }
    }
    
    /**
     * Sets the "small-icon" element
     */
    public void setSmallIcon(String smallIcon)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(SMALLICON$0, 0);
            // The element is created inside the same synchronized block as the lookup, which keeps
            // concurrent setters from appending a second small-icon. A later call finds the
            // existing element and overwrites its text.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(SMALLICON$0);
            }
            target.setStringValue(smallIcon);
        }
    }
    
    /**
     * Sets (as xml) the "small-icon" element
     */
    public void xsetSmallIcon(XmlString smallIcon)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(SMALLICON$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(SMALLICON$0);
            }
            target.set(smallIcon);
        }
    }
    
    /**
     * Unsets the "small-icon" element
     */
    public void unsetSmallIcon()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only occurrence 0; if the store held two small-icon elements, isSetSmallIcon
            // would still return true afterward.
            get_store().remove_element(SMALLICON$0, 0);
        }
    }
    
    /**
     * Gets the "large-icon" element
     */
    public String getLargeIcon()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(LARGEICON$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "large-icon" element
     */
    public XmlString xgetLargeIcon()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(LARGEICON$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "large-icon" element
     */
    public boolean isSetLargeIcon()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same presence test as for small-icon: true when the count of large-icon children is
            // nonzero.
            return get_store().count_elements(LARGEICON$2) != 0;
        }
    }
    
    /**
     * Sets the "large-icon" element
     */
    public void setLargeIcon(String largeIcon)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(LARGEICON$2, 0);
            // On an icon with no large-icon, this first appends the element and then writes the
            // text, so isSetLargeIcon turns true after the first set.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(LARGEICON$2);
            }
            target.setStringValue(largeIcon);
        }
    }
    
    /**
     * Sets (as xml) the "large-icon" element
     */
    public void xsetLargeIcon(XmlString largeIcon)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(LARGEICON$2, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(LARGEICON$2);
            }
            target.set(largeIcon);
        }
    }
    
    /**
     * Unsets the "large-icon" element
     */
    public void unsetLargeIcon()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes occurrence 0 of large-icon, the same occurrence that every getter and setter
            // here reads and writes.
            get_store().remove_element(LARGEICON$2, 0);
        }
    }
}
