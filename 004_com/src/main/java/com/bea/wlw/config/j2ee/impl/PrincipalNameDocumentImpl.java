/*
 * Wraps one unqualified principal-name child element, readable and writable as a string or as an
 * XmlString. Each method locks the store's monitor and checks that the object is still attached
 * before it finds occurrence 0. Getters give null for an absent element, and setters append the
 * element when it is absent and then write into it, so repeated sets keep one principal-name.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.PrincipalNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML principal-name(@).
 *
 * This is a complex type.
 */
public class PrincipalNameDocumentImpl extends XmlComplexContentImpl implements PrincipalNameDocument
{
    public PrincipalNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty, so only an unqualified principal-name child is matched.
     */
    private static final QName PRINCIPALNAME$0 = 
        new QName("", "principal-name");
    
    
    /**
     * Gets the "principal-name" element
     */
    public String getPrincipalName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PRINCIPALNAME$0, 0);
            // An absent principal-name reads as null; callers using the name must handle that
            // case.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "principal-name" element
     */
    public XmlString xgetPrincipalName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PRINCIPALNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "principal-name" element
     */
    public void setPrincipalName(String principalName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PRINCIPALNAME$0, 0);
            // The find and the add stay inside one synchronized block to stop concurrent setters
            // from creating two elements. For example, setPrincipalName("u1") then
            // setPrincipalName("u2") leaves one element with u2.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(PRINCIPALNAME$0);
            }
            target.setStringValue(principalName);
        }
    }
    
    /**
     * Sets (as xml) the "principal-name" element
     */
    public void xsetPrincipalName(XmlString principalName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PRINCIPALNAME$0, 0);
            // The typed setter applies the same create-if-missing step, so it also works on empty
            // content.
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PRINCIPALNAME$0);
            }
            target.set(principalName);
        }
    }
}
