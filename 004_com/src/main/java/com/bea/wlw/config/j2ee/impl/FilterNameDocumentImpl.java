/*
 * Wraps one unqualified filter-name child element of an XML complex value and exposes it both as a
 * plain string and as a typed XmlString. Every method takes the store's monitor and checks that
 * the object is still attached, then works on occurrence 0 of that element. Readers return null
 * when the element is missing. Writers append the element first when it is missing, so repeated
 * writes keep a single filter-name element.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.FilterNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML filter-name(@).
 *
 * This is a complex type.
 */
public class FilterNameDocumentImpl extends XmlComplexContentImpl implements FilterNameDocument
{
    public FilterNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty, so only an unqualified filter-name child matches; each accessor
     * below looks up occurrence 0 of this name.
     */
    private static final QName FILTERNAME$0 = 
        new QName("", "filter-name");
    
    
    /**
     * Gets the "filter-name" element
     */
    public String getFilterName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(FILTERNAME$0, 0);
            // A missing element reads as null, so callers can tell an omitted filter-name from one
            // that is present.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "filter-name" element
     */
    public XmlString xgetFilterName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(FILTERNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "filter-name" element
     */
    public void setFilterName(String filterName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(FILTERNAME$0, 0);
            // The lookup and the append run under one monitor hold, so two concurrent setters
            // cannot both see null and append two filter-name elements. For example,
            // setFilterName("a") then setFilterName("b") leaves one element holding b.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(FILTERNAME$0);
            }
            target.setStringValue(filterName);
        }
    }
    
    /**
     * Sets (as xml) the "filter-name" element
     */
    public void xsetFilterName(XmlString filterName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(FILTERNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(FILTERNAME$0);
            }
            target.set(filterName);
        }
    }
}
