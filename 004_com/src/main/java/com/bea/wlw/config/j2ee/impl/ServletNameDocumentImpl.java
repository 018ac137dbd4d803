/*
 * Holds one servlet-name element, in no namespace, and exposes it as a String or an XmlString.
 * Each accessor locks monitor(), calls check_orphaned, and resolves the element through one QName
 * at index 0. Getters yield null when the element does not exist. Setters add it when it is
 * missing and otherwise replace the value of the existing one.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.ServletNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML ServletName(@).
 *
 * This is a complex type.
 */
public class ServletNameDocumentImpl extends XmlComplexContentImpl implements ServletNameDocument
{
    
    /**
     * The constructor only hands the schema type to the base class.
     */
    public ServletNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace URI means a servlet-name element in some other namespace is not matched.
     */
    private static final QName SERVLETNAME$0 = 
        new QName("", "servlet-name");
    
    
    /**
     * Gets the "servlet-name" element
     */
    public String getServletName()
    {
        // Synchronizing on the object's monitor serializes this read against setters working on
        // the same store.
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Always reads position 0, the first servlet-name child.
            target = (SimpleValue)get_store().find_element_user(SERVLETNAME$0, 0);
            if (target == null)
            {
                // Returns null, not an empty string, when the element has not been set.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "servlet-name" element
     */
    public XmlString xgetServletName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(SERVLETNAME$0, 0);
            // Passes the store's result straight back, so the caller gets null when the element is
            // missing.
            return target;
        }
    }
    
    /**
     * Sets the "servlet-name" element
     */
    public void setServletName(String servletName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Looks before adding, so a second call to setServletName changes the existing child
            // instead of appending another.
            target = (SimpleValue)get_store().find_element_user(SERVLETNAME$0, 0);
            if (target == null)
            {
                // Creates the element only on the first set, which is what makes the getters stop
                // returning null.
                target = (SimpleValue)get_store().add_element_user(SERVLETNAME$0);
            }
            target.setStringValue(servletName);
        }
    }
    
    /**
     * Sets (as xml) the "servlet-name" element
     */
    public void xsetServletName(XmlString servletName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Same order as setServletName: find, add if missing, then copy the XmlString's value
            // in through set.
            target = (XmlString)get_store().find_element_user(SERVLETNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(SERVLETNAME$0);
            }
            ((XmlObject)target).set(servletName);
        }
    }
}
