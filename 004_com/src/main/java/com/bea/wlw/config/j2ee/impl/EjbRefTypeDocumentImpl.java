/*
 * Backs the ejb-ref-type document with the XmlBeans store. Every method locks the store's monitor,
 * checks that the object has not been detached, and locates the first ejb-ref-type child by QName.
 * When that child is missing, getters return null and setters add it. A later set therefore
 * overwrites the existing value instead of adding a second element.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML document type.
 * Localname: ejb-ref-type
 * Namespace: 
 * Java type: com.bea.wlw.config.j2ee.EjbRefTypeDocument
 */
public class EjbRefTypeDocumentImpl extends XmlComplexContentImpl implements com.bea.wlw.config.j2ee.EjbRefTypeDocument
{
    
    public EjbRefTypeDocumentImpl(SchemaType sType)
    {
        // The base class receives the schema type that this document is bound to.
        super(sType);
    }
    
    /**
     * Empty namespace: only an unqualified ejb-ref-type element is found or created.
     */
    private static final QName EJBREFTYPE$0 = 
        new QName("", "ejb-ref-type");
    
    
    /**
     * Gets the "ejb-ref-type" element
     */
    public java.lang.String getEjbRefType()
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Looks at index 0, the first ejb-ref-type child only.
            target = (SimpleValue)get_store().find_element_user(EJBREFTYPE$0, 0);
            if (target == null) 
            {
                // With no element present, the result is null, not an empty string.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "ejb-ref-type" element
     */
    public XmlString xgetEjbRefType()
    {
        synchronized(monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(EJBREFTYPE$0, 0);
            // May be null, since this lookup never adds the element.
            return target;
        }
    }
    
    /**
     * Sets the "ejb-ref-type" element
     */
    public void setEjbRefType(java.lang.String ejbRefType)
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Adds the element only when it is missing, so setting "p" then "q" ends with a single
            // ejb-ref-type holding "q".
            target = (SimpleValue)get_store().find_element_user(EJBREFTYPE$0, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(EJBREFTYPE$0);
            }
            target.setStringValue(ejbRefType);
        }
    }
    
    /**
     * Sets (as xml) the "ejb-ref-type" element
     */
    public void xsetEjbRefType(XmlString ejbRefType)
    {
        synchronized(monitor())
        {
            check_orphaned();
            XmlString target = null;
            // The XmlString setter uses the same find-then-add rule, so callers holding this
            // object cannot create duplicates.
            target = (XmlString)get_store().find_element_user(EJBREFTYPE$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(EJBREFTYPE$0);
            }
            target.set(ejbRefType);
        }
    }
}
