/*
 * Holds a single unqualified param-name child element and offers string and XmlString getters and
 * setters for it. Every call synchronizes on the store's monitor and checks that the object is
 * still attached, then targets occurrence 0. Getters report an absent element as null, and setters
 * append the element when absent, so the first write creates it and later writes replace its text.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.ParamNameDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML param-name(@).
 *
 * This is a complex type.
 */
public class ParamNameDocumentImpl extends XmlComplexContentImpl implements ParamNameDocument
{
    public ParamNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Because the namespace URI is empty, only an unqualified param-name child matches.
     */
    private static final QName PARAMNAME$0 = 
        new QName("", "param-name");
    
    
    /**
     * Gets the "param-name" element
     */
    public String getParamName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
            // A missing param-name is reported as null rather than as empty text.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "param-name" element
     */
    public XmlString xgetParamName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PARAMNAME$0, 0);
            // Also null when the element is absent, so a typed caller must check before use.
            return target;
        }
    }
    
    /**
     * Sets the "param-name" element
     */
    public void setParamName(String paramName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PARAMNAME$0, 0);
            // The check and the append are atomic under the monitor, so concurrent setters cannot
            // produce two param-name elements. A second set only rewrites the text of occurrence
            // 0.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(PARAMNAME$0);
            }
            target.setStringValue(paramName);
        }
    }
    
    /**
     * Sets (as xml) the "param-name" element
     */
    public void xsetParamName(XmlString paramName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PARAMNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PARAMNAME$0);
            }
            target.set(paramName);
        }
    }
}
