/*
 * Provides string and XmlString access to one unqualified param-value child element. Each method
 * holds the store's monitor and checks that the object is still attached while it finds occurrence
 * 0. Getters return null for a missing element, and setters append the element on first use and
 * overwrite it afterward, so at most one param-value is created through these methods.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.ParamValueDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML param-value(@).
 *
 * This is a complex type.
 */
public class ParamValueDocumentImpl extends XmlComplexContentImpl implements ParamValueDocument
{
    public ParamValueDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace URI means only an unqualified param-value child is found.
     */
    private static final QName PARAMVALUE$0 = 
        new QName("", "param-value");
    
    
    /**
     * Gets the "param-value" element
     */
    public String getParamValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PARAMVALUE$0, 0);
            // Absence is signalled by null, so a present but empty value and a missing one stay
            // distinguishable.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "param-value" element
     */
    public XmlString xgetParamValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PARAMVALUE$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "param-value" element
     */
    public void setParamValue(String paramValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PARAMVALUE$0, 0);
            // Creating the element inside the monitor hold keeps concurrent setters from appending
            // duplicates. For example, setParamValue("1") then setParamValue("2") leaves a single
            // element holding 2.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(PARAMVALUE$0);
            }
            target.setStringValue(paramValue);
        }
    }
    
    /**
     * Sets (as xml) the "param-value" element
     */
    public void xsetParamValue(XmlString paramValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PARAMVALUE$0, 0);
            // The typed setter follows the same append-if-missing rule as setParamValue.
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PARAMVALUE$0);
            }
            target.set(paramValue);
        }
    }
}
