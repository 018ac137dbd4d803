/*
 * Backs the ejb-ref-name document with the XmlBeans store. Each accessor runs under the store's
 * monitor, confirms the object is still attached, and then finds the first ejb-ref-name child
 * through a fixed QName. Reads give null if the child is absent. Writes create the child on first
 * use and reuse it afterwards, so the document never gains duplicates through these setters.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML document type.
 * Localname: ejb-ref-name
 * Namespace: 
 * Java type: com.bea.wlw.config.j2ee.EjbRefNameDocument
 */
public class EjbRefNameDocumentImpl extends XmlComplexContentImpl implements com.bea.wlw.config.j2ee.EjbRefNameDocument
{
    
    public EjbRefNameDocumentImpl(SchemaType sType)
    {
        // The supplied schema type goes directly to the base class.
        super(sType);
    }
    
    /**
     * No namespace URI, so the lookup matches an unqualified ejb-ref-name only.
     */
    private static final QName EJBREFNAME$0 = 
        new QName("", "ejb-ref-name");
    
    
    /**
     * Gets the "ejb-ref-name" element
     */
    public java.lang.String getEjbRefName()
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Only the first matching child, at index 0, is ever read or written.
            target = (SimpleValue)get_store().find_element_user(EJBREFNAME$0, 0);
            if (target == null) 
            {
                // Absence is reported as null, which callers must tell apart from an empty name.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "ejb-ref-name" element
     */
    public XmlString xgetEjbRefName()
    {
        synchronized(monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(EJBREFNAME$0, 0);
            // Returns null when the element is absent; reading never adds the element.
            return target;
        }
    }
    
    /**
     * Sets the "ejb-ref-name" element
     */
    public void setEjbRefName(java.lang.String ejbRefName)
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Find-or-add: calling setEjbRefName twice, with "x" and then "y", updates the same
            // element to "y" instead of appending another.
            target = (SimpleValue)get_store().find_element_user(EJBREFNAME$0, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(EJBREFNAME$0);
            }
            target.setStringValue(ejbRefName);
        }
    }
    
    /**
     * Sets (as xml) the "ejb-ref-name" element
     */
    public void xsetEjbRefName(XmlString ejbRefName)
    {
        synchronized(monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Same find-or-add rule for the XmlString form, keeping the find and the add under one
            // monitor.
            target = (XmlString)get_store().find_element_user(EJBREFNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(EJBREFNAME$0);
            }
            target.set(ejbRefName);
        }
    }
}
