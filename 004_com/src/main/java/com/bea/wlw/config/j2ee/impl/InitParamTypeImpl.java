/*
 * Maps an init-param complex value onto three unqualified child elements: param-name, param-value
 * and an optional description. For each child, plain getters read the text, x-getters return the
 * typed XmlString, and setters accept either a string or an XmlString. Every method locks the
 * store's monitor and checks that the object is still attached before touching the store, and all
 * of them work on occurrence 0 of their QName. Only description has isSet and unset methods, so
 * param-name and param-value can be created or overwritten here but never removed.
 */
package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.InitParamType;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import javax.xml.namespace.QName;

/**
 * An XML init-param type.
 *
 * This is a complex type.
 */
public class InitParamTypeImpl extends XmlComplexContentImpl implements InitParamType
{
    public InitParamTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * All three element names use the empty namespace URI; each accessor looks up occurrence 0 of
     * one of them.
     */
    private static final QName PARAMNAME$0 = 
        new QName("", "param-name");
    private static final QName PARAMVALUE$2 = 
        new QName("", "param-value");
    private static final QName DESCRIPTION$4 = 
        new QName("", "description");
    
    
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
            // An absent param-name reads as null, so callers must handle null before using the
            // name.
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
            // Returns null when param-name is absent; the cast relies on the store handing back an
            // XmlString for this element.
            target = (XmlString)get_store().find_element_user(PARAMNAME$0, 0);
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
            // The lookup and the append happen under one monitor hold, so concurrent setParamName
            // calls cannot add two param-name children. For example, setParamName("x") on empty
            // content appends the element, and a later setParamName("y") overwrites it.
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
            // This is the same create-if-missing step as in setParamName, so the string and typed
            // setters can be mixed on one element.
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PARAMNAME$0);
            }
            target.set(paramName);
        }
    }
    
    /**
     * Gets the "param-value" element
     */
    public String getParamValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PARAMVALUE$2, 0);
            // A missing param-value reads as null, following the same convention as param-name.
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
            target = (XmlString)get_store().find_element_user(PARAMVALUE$2, 0);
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
            target = (SimpleValue)get_store().find_element_user(PARAMVALUE$2, 0);
            // Creates param-value on the first write; no method here deletes it afterward.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(PARAMVALUE$2);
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
            target = (XmlString)get_store().find_element_user(PARAMVALUE$2, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PARAMVALUE$2);
            }
            target.set(paramValue);
        }
    }
    
    /**
     * Gets the "description" element
     */
    public String getDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(DESCRIPTION$4, 0);
            // Returning null here lets callers tell an omitted description from a present one
            // without calling isSetDescription first.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "description" element
     */
    public XmlString xgetDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(DESCRIPTION$4, 0);
            return target;
        }
    }
    
    /**
     * True if has "description" element
     */
    public boolean isSetDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence test for the optional description: true when at least one description child
            // exists.
            return get_store().count_elements(DESCRIPTION$4) != 0;
        }
    }
    
    /**
     * Sets the "description" element
     */
    public void setDescription(String description)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(DESCRIPTION$4, 0);
            // A set after unsetDescription appends a fresh description element, so unset followed
            // by set makes the description present again.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(DESCRIPTION$4);
            }
            target.setStringValue(description);
        }
    }
    
    /**
     * Sets (as xml) the "description" element
     */
    public void xsetDescription(XmlString description)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(DESCRIPTION$4, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(DESCRIPTION$4);
            }
            target.set(description);
        }
    }
    
    /**
     * Unsets the "description" element
     */
    public void unsetDescription()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes occurrence 0 only; getDescription returns null afterward when that was the
            // only description.
            get_store().remove_element(DESCRIPTION$4, 0);
        }
    }
}
