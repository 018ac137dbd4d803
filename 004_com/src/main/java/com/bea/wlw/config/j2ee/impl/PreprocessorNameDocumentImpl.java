/*
 * Reads and writes one unqualified preprocessor-name child element through string and XmlString
 * accessors. Every method synchronizes on the store's monitor, checks that the object is still
 * attached, and then addresses occurrence 0 of the element. A missing element yields null from
 * both getters. Both setters append it when missing before writing, so the element appears on the
 * first set and is reused afterward.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.PreprocessorNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML preprocessor-name(@).
 *
 * This is a complex type.
 */
public class PreprocessorNameDocumentImpl extends XmlComplexContentImpl implements PreprocessorNameDocument
{
    public PreprocessorNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace URI restricts matches to an unqualified preprocessor-name child.
     */
    private static final QName PREPROCESSORNAME$0 = 
        new QName("", "preprocessor-name");
    
    
    /**
     * Gets the "preprocessor-name" element
     */
    public String getPreprocessorName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PREPROCESSORNAME$0, 0);
            // Returns null when no preprocessor-name exists; the stored text is returned unchanged
            // otherwise.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "preprocessor-name" element
     */
    public XmlString xgetPreprocessorName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PREPROCESSORNAME$0, 0);
            // Null when absent, matching the plain getter, so typed callers need the same check.
            return target;
        }
    }
    
    /**
     * Sets the "preprocessor-name" element
     */
    public void setPreprocessorName(String preprocessorName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PREPROCESSORNAME$0, 0);
            // The lookup and the append occur under one monitor hold, so racing setters cannot
            // leave two preprocessor-name elements. A second call overwrites the text of the
            // first.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(PREPROCESSORNAME$0);
            }
            target.setStringValue(preprocessorName);
        }
    }
    
    /**
     * Sets (as xml) the "preprocessor-name" element
     */
    public void xsetPreprocessorName(XmlString preprocessorName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PREPROCESSORNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PREPROCESSORNAME$0);
            }
            target.set(preprocessorName);
        }
    }
}
